// Stand-in for Blaze3D's InputConstants: the kinds of key.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type {
        KEYSYM, SCANCODE, MOUSE
    }
}
