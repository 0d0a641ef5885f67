// Stand-in for Minecraft's Font: the console prints text, so it has nothing to measure.
package net.minecraft.client.gui;

public class Font {
}
