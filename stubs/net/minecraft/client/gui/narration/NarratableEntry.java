// Stand-in for Minecraft's NarratableEntry: a kind of screen element.
package net.minecraft.client.gui.narration;

public interface NarratableEntry {
}
