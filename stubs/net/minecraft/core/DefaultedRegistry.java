// Stand-in for Minecraft's DefaultedRegistry: a registry that answers its first value for an unknown id.
package net.minecraft.core;

public interface DefaultedRegistry<T> extends Registry<T> {
}
