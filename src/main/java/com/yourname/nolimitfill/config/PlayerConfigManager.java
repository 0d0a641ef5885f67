/*
 * Keeps one PlayerConfig per player in a static map and ties it to Forge login and logout events.
 * Login loads the player's persistent data under "nolimitfill" into the entry and applies the
 * flying speeds; logout writes the entry back there. The settings screen also calls saveConfig
 * directly after an edit. Entries are made on first lookup and nothing here removes them.
 */
package com.yourname.nolimitfill.config;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class PlayerConfigManager {
    /**
     * Private, so entries only come from getConfig, keyed by the value of player.m_20148_().
     */
    private static final Map<UUID, PlayerConfig> playerConfigs = new HashMap<>();

    public static PlayerConfig getConfig(Player player) {
        // computeIfAbsent returns the stored entry or stores a fresh all-default one, so each
        // caller asking for the same key gets the same object and sees every edit to its fields.
        return playerConfigs.computeIfAbsent(player.m_20148_(), k -> new PlayerConfig());
    }

    /**
     * Does nothing for a Player that is not a ServerPlayer. A new tag is built on each call and
     * stored under "nolimitfill", replacing the earlier one.
     */
    public static void saveConfig(Player player, PlayerConfig config) {
        if (player instanceof ServerPlayer) {
            ServerPlayer serverPlayer = (ServerPlayer) player;
            CompoundTag modData = new CompoundTag();
            config.saveToNBT(modData);

            CompoundTag persistentData = serverPlayer.getPersistentData();
            persistentData.m_128365_("nolimitfill", modData);
        }
    }

    /**
     * The speed pair is 0.30/0.15 with super speed and 0.10/0.05 without; SpeedConfigScreen and
     * BlockInteractionHandler hold the same numbers, so keep all three in step.
     */
    private static void applySpeedSettings(Player player, PlayerConfig config) {
        if (config.superSpeed) {
            player.m_150110_().m_35948_(0.30f);
            player.m_150110_().m_35943_(0.15f);
        } else {
            player.m_150110_().m_35948_(0.10f);
            player.m_150110_().m_35943_(0.05f);
        }
        player.m_6885_();
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer) {
            ServerPlayer player = (ServerPlayer) event.getEntity();
            CompoundTag persistentData = player.getPersistentData();
            CompoundTag modData = persistentData.m_128469_("nolimitfill");

            // loadFromNBT runs before applySpeedSettings, so the speeds follow the saved flag and
            // not the defaults; a map entry left from an earlier session is overwritten only for
            // keys present in the tag.
            PlayerConfig config = getConfig(player);
            config.loadFromNBT(modData);
            applySpeedSettings(player, config);
        }
    }

    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity() instanceof ServerPlayer) {
            ServerPlayer player = (ServerPlayer) event.getEntity();
            PlayerConfig config = getConfig(player);
            saveConfig(player, config);
        }
    }
}
