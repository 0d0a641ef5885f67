// Stand-in for Minecraft's GuiGraphics: prints what is drawn, with its position.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    /** Answers the x where the text ends, one unit a character. */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean dropShadow) {
        System.out.println("text " + x + "," + y + " " + text);
        return x + text.length();
    }

    public void m_280653_(Font font, Component text, int x, int y, int color) {
        System.out.println("centered " + x + "," + y + " " + text.getString());
    }

    public void m_280509_(int minX, int minY, int maxX, int maxY, int color) {
        System.out.println("fill " + minX + "," + minY + " " + maxX + "," + maxY);
    }
}
