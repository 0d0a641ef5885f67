// Stand-in for Minecraft's Renderable: a kind of screen element.
package net.minecraft.client.gui.components;

public interface Renderable {
}
