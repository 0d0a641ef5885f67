// Stand-in for Minecraft's AbstractWidget: a box on a screen that draws itself as one line of text.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements GuiEventListener, Renderable, NarratableEntry {
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    protected final Component message;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    /**
     * No active or visible check here; Minecraft's widgets ignore clicks when inactive or hidden.
     */
    public boolean contains(int pointX, int pointY) {
        return pointX >= x && pointY >= y && pointX < x + width && pointY < y + height;
    }

    /** What a click inside the box does. */
    public abstract void press();

    protected String label() {
        return message.getString();
    }

    public void draw(GuiGraphics graphics) {
        System.out.println(getClass().getSimpleName().toLowerCase() + " " + x + "," + y + " " + width + "x" + height
                + " " + label());
    }
}
