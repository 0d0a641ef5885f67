/*
 * Checks what game ticks do with the per-player settings: a changed super speed reaching the
 * ticking player, instant mining breaking the aimed block while attack is held, and instant
 * placing putting the held block beside the aimed face. Each test starts from the default settings
 * and then sets fields of the live config object directly.
 */
package com.yourname.nolimitfill;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.yourname.nolimitfill.config.PlayerConfig;
import com.yourname.nolimitfill.config.PlayerConfigManager;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BlockInteractionHandlerTest extends ConsoleTest {
    /**
     * Setting fields of this object changes what the following ticks do, and the tests below rely
     * on that.
     */
    PlayerConfig config;

    @BeforeEach
    void defaultSettings() {
        SpeedMenuTest.resetSettings(game);
        config = PlayerConfigManager.getConfig(game.player);
    }

    @Test
    void aTickAppliesAChangedSuperSpeedToTheTickingPlayer() throws Exception {
        run("tick 1");
        run(SpeedMenuTest.APPLY_SUPER_SPEED_AND_7_5);
        // Applying in the menu alone leaves the server player at the default 0.1.
        assertEquals(0.1f, game.player.m_150110_().walkingSpeed);

        // In the game the client copy of the player ticks as well, on the client's thread.
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, game.minecraft.f_91074_));
        // Only after the client player's tick event and one more tick does the server player have
        // 0.3 walking and 0.15 flying.
        run("tick 1");
        assertEquals(0.3f, game.player.m_150110_().walkingSpeed);
        assertEquals(0.15f, game.player.m_150110_().flyingSpeed);
    }

    @Test
    void instantMiningBreaksTheBlockAtMostOncePerGap() throws Exception {
        config.instantMining = true;
        run("/ufill 5 64 0 5 64 0 stone", "look 5 64 0 up", "tick 1");
        assertEquals("minecraft:stone", at(5, 64, 0));

        // With attack held, the stone breaks on the very next tick.
        run("hold attack", "tick 1");
        assertEquals("minecraft:air", at(5, 64, 0));
        // A block put back one tick later is left standing, so a second break has to wait.
        run("/ufill 5 64 0 5 64 0 stone", "tick 1");
        assertEquals("minecraft:stone", at(5, 64, 0));
        // Four ticks later the block is gone again, so the gap is more than one tick and at most
        // five.
        run("tick 4");
        assertEquals("minecraft:air", at(5, 64, 0));

        // With f_35937_ set on m_150110_(), five ticks of held attack leave the stone in place.
        game.player.m_150110_().f_35937_ = true;
        run("/ufill 5 64 0 5 64 0 stone", "tick 5");
        assertEquals("minecraft:stone", at(5, 64, 0));
        game.player.m_150110_().f_35937_ = false;
        // Turning instantMining off also leaves the stone in place, even with attack still held.
        config.instantMining = false;
        run("tick 5");
        assertEquals("minecraft:stone", at(5, 64, 0));
    }

    @Test
    void instantPlacingPutsTheHeldBlockOnTheNeighbourOfTheFace() throws Exception {
        config.instantPlacing = true;
        run("hand stone 8", "look 5 64 0 up", "tick 1");
        assertEquals("minecraft:air", at(5, 65, 0));

        // Holding use puts the held stone at (5, 65, 0), the neighbour across the up face of (5,
        // 64, 0).
        run("hold use", "tick 1");
        assertEquals("minecraft:stone", at(5, 65, 0));
        config.instantPlacing = false;
        // With instantPlacing off, aiming at the east face puts nothing at (6, 64, 0).
        run("look 5 64 0 east", "tick 2");
        assertEquals("minecraft:air", at(6, 64, 0));
    }
}
