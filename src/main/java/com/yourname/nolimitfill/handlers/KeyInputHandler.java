/*
 * Opens the settings screen on a right Alt press in game, handing it the player's shared
 * PlayerConfig. SPEED_MENU_KEY is a lazily built mapping that also defaults to right Alt.
 * onKeyInput compares the raw GLFW code itself, though, so rebinding the mapping does not change
 * what opens the screen.
 */
package com.yourname.nolimitfill.handlers;

import org.lwjgl.glfw.GLFW;

import com.mojang.blaze3d.platform.InputConstants;
import com.yourname.nolimitfill.config.PlayerConfig;
import com.yourname.nolimitfill.config.PlayerConfigManager;
import com.yourname.nolimitfill.gui.SpeedConfigScreen;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.common.util.Lazy;

public class KeyInputHandler {
    public static final Lazy<KeyMapping> SPEED_MENU_KEY = Lazy.of(() -> new KeyMapping(
            "key.nolimitfill.speed_menu",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_RIGHT_ALT,
            "category.nolimitfill.general"
    ));

    public static void onKeyInput(int key, int action) {
        Minecraft mc = Minecraft.m_91087_();
        // Only in game, with no other screen open
        if (mc.f_91074_ == null || mc.f_91080_ != null) return;

        // Only a press counts, not a repeat or release; the open-screen guard above also stops a
        // second screen from opening on top.
        if (key == GLFW.GLFW_KEY_RIGHT_ALT && action == GLFW.GLFW_PRESS) {
            PlayerConfig config = PlayerConfigManager.getConfig(mc.f_91074_);
            mc.m_91152_(new SpeedConfigScreen(config));
        }
    }
}
