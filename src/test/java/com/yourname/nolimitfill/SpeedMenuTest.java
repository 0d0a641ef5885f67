/*
 * Drives the speed menu with key presses, clicks and typing sent as console lines. It checks the
 * widgets the menu prints, the values stored in the player's PlayerConfig, and the walking and
 * flying speeds the players get. resetSettings is shared with other tests, because settings
 * outlive a single test. The last test follows the settings through logout, login and a restart on
 * the same world folder.
 */
package com.yourname.nolimitfill;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.nolimitfill.config.PlayerConfig;
import com.yourname.nolimitfill.config.PlayerConfigManager;
import com.yourname.nolimitfill.gui.SpeedConfigScreen;
import com.yourname.nolimitfill.handlers.KeyInputHandler;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Game;

class SpeedMenuTest extends ConsoleTest {
    /** Tick the super speed box, put 7.5 into the mining speed field, and apply. */
    static final String[] APPLY_SUPER_SPEED_AND_7_5 = {"key 346", "click 113 40", "click 183 80", "key 259", "key 259",
            "key 259", "type 7.5", "click 108 180"};

    /** The settings are kept per player for the whole run; each test starts from those of a new process. */
    @BeforeEach
    void defaultSettings() {
        resetSettings(game);
    }

    /**
     * Loads the defaults into the existing config object rather than replacing it, so any code
     * already holding the player's config sees the reset.
     */
    static void resetSettings(Game game) {
        CompoundTag defaults = new CompoundTag();
        new PlayerConfig().saveToNBT(defaults);
        PlayerConfigManager.getConfig(game.player).loadFromNBT(defaults);
    }

    @Test
    void rightAltOpensTheMenuWithTheCurrentSettings() throws Exception {
        assertTrue(game.minecraft.f_91066_.keyMappings.contains(KeyInputHandler.SPEED_MENU_KEY.get()));
        // Key 65 is not the menu key, so no screen opens.
        run("key 65");
        assertNull(game.minecraft.f_91080_);

        // The window is 427 wide, so the centre is 427 / 2 = 213. The 200-wide checkbox therefore
        // starts at 213 − 100 = 113, and the 60-wide edit box at 213 − 30 = 183.
        String printed = run("key 346");
        Screen menu = assertInstanceOf(SpeedConfigScreen.class, game.minecraft.f_91080_);
        assertTrue(printed.contains("checkbox 113,40 200x20 [ ]"), printed);
        assertTrue(printed.contains("editbox 183,80 60x20 5.0"), printed);
        assertTrue(printed.contains("checkbox 113,110 150x20 [ ]"), printed);
        assertTrue(printed.contains("checkbox 113,140 150x20 [ ]"), printed);
        assertTrue(printed.contains("centered 213,45 No Limit Fill Mod"), printed);
        // Pressing the key while the menu is open keeps the same screen instead of opening a new
        // one.
        run("key 346");
        assertSame(menu, game.minecraft.f_91080_);
    }

    @Test
    void applyStoresTheSettingsAndSpeedsUpTheClientPlayer() throws Exception {
        // The box at 113,110 is ticked before the apply sequence runs, which is why instantMining
        // comes out true.
        run("key 346", "click 113 110");
        String printed = run(APPLY_SUPER_SPEED_AND_7_5);

        PlayerConfig config = PlayerConfigManager.getConfig(game.player);
        assertTrue(config.superSpeed);
        assertTrue(config.instantMining);
        assertFalse(config.instantPlacing);
        assertEquals(7.5f, config.miningSpeed);
        // The client player gets the new speeds at once, without waiting for a tick.
        assertEquals(0.3f, game.minecraft.f_91074_.m_150110_().walkingSpeed);
        assertEquals(0.15f, game.minecraft.f_91074_.m_150110_().flyingSpeed);
        assertTrue(printed.contains("\u00a7a\u2705 \u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438"), printed);
    }

    @Test
    void aBadNumberTakesSuperSpeedButKeepsTheInstantFlags() throws Exception {
        // Here the edit box is typed into without the three backspaces, and the box at 113,140 is
        // also ticked before apply.
        String printed = run("key 346", "click 113 40", "click 113 140", "click 183 80", "type abc", "click 108 180");

        PlayerConfig config = PlayerConfigManager.getConfig(game.player);
        // Super speed is stored despite the bad number, while instantPlacing and the 5.0 mining
        // speed keep their earlier values.
        assertTrue(config.superSpeed);
        assertFalse(config.instantPlacing);
        assertEquals(5.0f, config.miningSpeed);
        assertTrue(printed.contains("\u00a7c\u274c \u041d\u0435\u0432\u0435\u0440\u043d\u044b\u0439"), printed);
    }

    @Test
    void closeTabAndEscapeCloseTheMenu() throws Exception {
        // Each way of closing is tried on a freshly opened menu: the button at 218,180, key 258
        // and key 256.
        for (String close : List.of("click 218 180", "key 258", "key 256")) {
            run("key 346", close);
            assertNull(game.minecraft.f_91080_, close);
        }
    }

    @Test
    void settingsAreKeptAcrossSessions() throws Exception {
        run(APPLY_SUPER_SPEED_AND_7_5);
        run("key 256", "logout");
        // Logout writes the flag into the player's persistent data under nolimitfill and sets the
        // server player back to the default 0.1.
        assertTrue(game.player.getPersistentData().m_128469_("nolimitfill").m_128471_("superSpeed"));
        assertEquals(0.1f, game.player.m_150110_().walkingSpeed);
        // Logging in again brings the 0.3 back from the stored settings.
        run("login");
        assertEquals(0.3f, game.player.m_150110_().walkingSpeed);

        run("stop");
        // Resetting the old player's config first means the checks after the restart cannot pass
        // on leftover in-memory values.
        resetSettings(game);
        game = new Game(world);
        assertEquals(0.3f, game.player.m_150110_().walkingSpeed);
        String printed = run("key 346");
        assertTrue(printed.contains("checkbox 113,40 200x20 [x]"), printed);
        assertTrue(printed.contains("editbox 183,80 60x20 7.5"), printed);
    }
}
