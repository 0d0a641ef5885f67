/*
 * Shows the current PlayerConfig as three checkboxes and a number field, and the first button
 * writes them back into that same object, sets the flying speeds and saves through
 * PlayerConfigManager. m_7856_ lays out the widgets around the window centre, and m_88315_ draws
 * the background, titles and hint text, then the widgets last. KeyInputHandler passes the map's
 * own instance, so the tick handler sees applied values with no copy step. Tab runs the same
 * m_7379_ call as the second button.
 */
package com.yourname.nolimitfill.gui;

import org.lwjgl.glfw.GLFW;

import com.mojang.blaze3d.platform.Window;
import com.yourname.nolimitfill.config.PlayerConfig;
import com.yourname.nolimitfill.config.PlayerConfigManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class SpeedConfigScreen extends Screen {
    /**
     * Assigned from the caller's object, not copied; applySettings writes into its fields in
     * place.
     */
    private final PlayerConfig config;
    private EditBox miningSpeedField;
    private Checkbox superSpeedCheckbox;
    private Checkbox instantMiningCheckbox;
    private Checkbox instantPlacingCheckbox;

    public SpeedConfigScreen(PlayerConfig config) {
        super(Component.m_237113_("\u26a1 \u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438 \u0438\u0433\u0440\u043e\u043a\u0430"));
        this.config = config;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        // centerX and centerY are half of the two window values; with 400 and 300 they are 200 and
        // 150.
        Window window = Minecraft.m_91087_().m_91268_();
        int centerX = window.m_85445_() / 2;
        int centerY = window.m_85446_() / 2;

        // The layout walks down from 80 above the centre. With centerY 150, the super speed box
        // sits at 70, the number field at 110, the other two boxes at 140 and 170, and the buttons
        // at 210.
        int sectionY = centerY - 80;

        // ========== СУПЕР СКОРОСТЬ ==========
        superSpeedCheckbox = new Checkbox(
                centerX - 100, sectionY,
                200, 20,
                Component.m_237113_("\ud83c\udf00 \u0421\u0443\u043f\u0435\u0440 \u0441\u043a\u043e\u0440\u043e\u0441\u0442\u044c (\u0431\u0435\u0433 + \u043f\u043e\u043b\u0435\u0442)"),
                config.superSpeed
        );
        m_142416_(superSpeedCheckbox);

        sectionY += 40;

        // ========== СКОРОСТЬ ЛОМАНИЯ ==========
        miningSpeedField = new EditBox(
                this.f_96547_,
                centerX - 30, sectionY,
                60, 20,
                Component.m_237113_("\u0421\u043a\u043e\u0440\u043e\u0441\u0442\u044c \u043b\u043e\u043c\u0430\u043d\u0438\u044f")
        );
        // The field starts with String.valueOf of the float, e.g. "5.0" for the default.
        miningSpeedField.m_94144_(String.valueOf(config.miningSpeed));
        m_142416_(miningSpeedField);

        // ========== КОМБИНАЦИОННЫЕ ЧЕКБОКСЫ ==========
        instantMiningCheckbox = new Checkbox(
                centerX - 100, sectionY + 30,
                150, 20,
                Component.m_237113_("\u26cf\ufe0f \u041c\u0433\u043d\u043e\u0432\u0435\u043d\u043d\u043e\u0435 \u043b\u043e\u043c\u0430\u043d\u0438\u0435"),
                config.instantMining
        );
        m_142416_(instantMiningCheckbox);

        instantPlacingCheckbox = new Checkbox(
                centerX - 100, sectionY + 60,
                150, 20,
                Component.m_237113_("\ud83c\udfd7\ufe0f \u041c\u0433\u043d\u043e\u0432\u0435\u043d\u043d\u0430\u044f \u0443\u0441\u0442\u0430\u043d\u043e\u0432\u043a\u0430"),
                config.instantPlacing
        );
        m_142416_(instantPlacingCheckbox);

        // ========== КНОПКИ ДЕЙСТВИЙ ==========
        int buttonY = sectionY + 100;
        // The two buttons are 100 wide and 10 apart around the centre: this one spans centerX-105
        // to centerX-5, the next centerX+5 to centerX+105.
        m_142416_(Button.m_253074_(
                Component.m_237113_("\u2705 \u041f\u0440\u0438\u043c\u0435\u043d\u0438\u0442\u044c"),
                button -> applySettings()
        ).m_252794_(centerX - 105, buttonY).m_253046_(100, 20).m_253136_());

        m_142416_(Button.m_253074_(
                Component.m_237113_("\u274c \u0417\u0430\u043a\u0440\u044b\u0442\u044c"),
                button -> this.m_7379_()
        ).m_252794_(centerX + 5, buttonY).m_253046_(100, 20).m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // The background goes first so the text lands on top of it, and super.m_88315_ at the end
        // puts the widgets over everything.
        m_280273_(guiGraphics);

        Window window = Minecraft.m_91087_().m_91268_();
        int centerX = window.m_85445_() / 2;

        // ========== ЗАГОЛОВОК ==========
        guiGraphics.m_280653_(this.f_96547_, this.f_96539_,
                centerX, 30, 0x00FFAA);

        // The text uses fixed y values (30, 45, 65, 142, 155, 200 and up) and not centerY, so
        // unlike the widgets it does not move with window height.
        guiGraphics.m_280653_(this.f_96547_,
                Component.m_237113_("No Limit Fill Mod"),
                centerX, 45, 0xAAAAAA);

        // ========== РАЗДЕЛИТЕЛЬ ==========
        int lineY = 65;
        guiGraphics.m_280509_(centerX - 100, lineY, centerX + 100, lineY + 1, 0x33FFFFFF);

        // ========== ПОДПИСИ ==========
        guiGraphics.m_280056_(this.f_96547_,
                "\ud83d\udcca \u0421\u043a\u043e\u0440\u043e\u0441\u0442\u044c \u043b\u043e\u043c\u0430\u043d\u0438\u044f:",
                centerX - 100, 142, 0xFFFFFF, true);

        guiGraphics.m_280056_(this.f_96547_,
                "(1.0 = \u0441\u0442\u0430\u043d\u0434\u0430\u0440\u0442\u043d\u0430\u044f \u0441\u043a\u043e\u0440\u043e\u0441\u0442\u044c)",
                centerX - 100, 155, 0x888888, true);

        // ========== ПОДСКАЗКИ ==========
        int infoY = 200;
        guiGraphics.m_280056_(this.f_96547_,
                "\ud83d\udca1 \u041f\u043e\u0434\u0441\u043a\u0430\u0437\u043a\u0438:",
                centerX - 100, infoY, 0xFFFF00, true);

        guiGraphics.m_280056_(this.f_96547_,
                "\u2022 \u0421\u0443\u043f\u0435\u0440 \u0441\u043a\u043e\u0440\u043e\u0441\u0442\u044c: \u0443\u0441\u043a\u043e\u0440\u044f\u0435\u0442 \u0431\u0435\u0433 \u0438 \u043f\u043e\u043b\u0435\u0442",
                centerX - 100, infoY + 12, 0xCCCCCC, true);

        guiGraphics.m_280056_(this.f_96547_,
                "\u2022 \u041c\u0433\u043d\u043e\u0432\u0435\u043d\u043d\u043e\u0435 \u043b\u043e\u043c\u0430\u043d\u0438\u0435: \u0431\u044b\u0441\u0442\u0440\u043e\u0435 \u0440\u0430\u0437\u0440\u0443\u0448\u0435\u043d\u0438\u0435",
                centerX - 100, infoY + 24, 0xCCCCCC, true);

        guiGraphics.m_280056_(this.f_96547_,
                "\u2022 \u041c\u0433\u043d\u043e\u0432\u0435\u043d\u043d\u0430\u044f \u0443\u0441\u0442\u0430\u043d\u043e\u0432\u043a\u0430: \u0431\u044b\u0441\u0442\u0440\u043e\u0435 \u0441\u0442\u0440\u043e\u0438\u0442\u0435\u043b\u044c\u0441\u0442\u0432\u043e",
                centerX - 100, infoY + 36, 0xCCCCCC, true);

        // ========== ОТРИСОВКА ВИДЖЕТОВ ==========
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
    }

    /**
     * If Float.parseFloat throws, superSpeed has already been written but the other three fields
     * keep their old values. Nothing is then applied or saved, and the error message is shown
     * instead.
     */
    private void applySettings() {
        try {
            config.superSpeed = superSpeedCheckbox.m_93840_();
            // Values below 0.1 are raised to 0.1, so "0" or "-3" both become 0.1, and the tick
            // handler's break gap tops out at 10000 ms.
            config.miningSpeed = Math.max(0.1f, Float.parseFloat(miningSpeedField.m_94155_()));
            config.instantMining = instantMiningCheckbox.m_93840_();
            config.instantPlacing = instantPlacingCheckbox.m_93840_();

            // Speeds and save run only when a player is present, and saveConfig stores nothing
            // unless that player is a ServerPlayer.
            if (this.f_96541_.f_91074_ != null) {
                applySpeedSettings();
                PlayerConfigManager.saveConfig(this.f_96541_.f_91074_, config);
            }

            // Сообщение об успехе
            this.f_96541_.f_91074_.m_5661_(
                    Component.m_237113_("\u00a7a\u2705 \u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438 \u0443\u0441\u043f\u0435\u0448\u043d\u043e \u043f\u0440\u0438\u043c\u0435\u043d\u0435\u043d\u044b!"),
                    true
            );

        } catch(NumberFormatException e) {
            // Сообщение об ошибке
            this.f_96541_.f_91074_.m_5661_(
                    Component.m_237113_("\u00a7c\u274c \u041d\u0435\u0432\u0435\u0440\u043d\u044b\u0439 \u0444\u043e\u0440\u043c\u0430\u0442 \u0447\u0438\u0441\u043b\u0430! \u0418\u0441\u043f\u043e\u043b\u044c\u0437\u0443\u0439\u0442\u0435 \u043d\u0430\u043f\u0440\u0438\u043c\u0435\u0440: 5.0"),
                    true
            );
        }
    }

    /**
     * Same speed pair as PlayerConfigManager, applied to the screen's own player; it relies on the
     * null check in applySettings having passed.
     */
    private void applySpeedSettings() {
        Player player = this.f_96541_.f_91074_;
        if (config.superSpeed) {
            player.m_150110_().m_35948_(0.30f);
            player.m_150110_().m_35943_(0.15f);
        } else {
            player.m_150110_().m_35948_(0.10f);
            player.m_150110_().m_35943_(0.05f);
        }

        player.m_6885_();
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Tab is checked before the superclass handler, so it never reaches it; other keys fall
        // through.
        if (keyCode == GLFW.GLFW_KEY_TAB) {
            this.m_7379_();
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }
}
