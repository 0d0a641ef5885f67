// Stand-in for Minecraft's Screen: its widgets, clicks and typing on them, and Escape, which closes it.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

public class Screen {
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    protected Font f_96547_;
    public int width;
    public int height;
    private final List<AbstractWidget> widgets = new ArrayList<>();
    private AbstractWidget focused;

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    /** What Minecraft does when it puts the screen up. */
    public void init(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.font;
        this.width = width;
        this.height = height;
        widgets.clear();
        focused = null;
        m_7856_();
    }

    protected void m_7856_() {
    }

    protected <T extends GuiEventListener & Renderable & NarratableEntry> T m_142416_(T widget) {
        widgets.add((AbstractWidget) widget);
        return widget;
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        widgets.forEach(widget -> widget.draw(graphics));
    }

    public void m_280273_(GuiGraphics graphics) {
        // Always one flat fill; Minecraft draws a gradient over a level, else a dirt background.
        graphics.m_280509_(0, 0, width, height, 0xC0101010);
    }

    /**
     * Handles only Escape, and Backspace on a focused EditBox; Minecraft checks shouldCloseOnEsc
     * first and passes other keys to the focused widget.
     */
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256) {
            m_7379_();
            return true;
        }
        if (keyCode == 259 && focused instanceof EditBox box) {
            box.backspace();
            return true;
        }
        return false;
    }

    public void m_7379_() {
        f_96541_.m_91152_(null);
    }

    public void click(int x, int y) {
        for (AbstractWidget widget : widgets) {
            if (widget.contains(x, y)) {
                focused = widget;
                widget.press();
                return;
            }
        }
    }

    public void type(String text) {
        if (focused instanceof EditBox box) box.type(text);
    }
}
