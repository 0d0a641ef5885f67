// Stand-in for Minecraft's client: its player, screen, key options, crosshair and a 427 x 240 window.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.phys.HitResult;

public class Minecraft {
    private static Minecraft instance;
    public LocalPlayer f_91074_;
    public Screen f_91080_;
    public final Options f_91066_ = new Options();
    public HitResult f_91077_;
    public final Font font = new Font();
    private final Window window = new Window(427, 240);

    public Minecraft() {
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public Window m_91268_() {
        return window;
    }

    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        // The replaced screen is not told that it is leaving, unlike in Minecraft's client.
        if (screen != null) screen.init(this, window.m_85445_(), window.m_85446_());
    }
}
