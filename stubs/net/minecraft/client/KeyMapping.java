// Stand-in for Minecraft's KeyMapping: a key, held down or not.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraftforge.client.settings.IKeyConflictContext;

public class KeyMapping {
    public boolean down;

    public KeyMapping(String name, IKeyConflictContext context, InputConstants.Type type, int key, String category) {
    }

    public boolean m_90857_() {
        return down;
    }
}
