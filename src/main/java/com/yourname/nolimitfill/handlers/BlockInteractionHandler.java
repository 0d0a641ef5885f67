/*
 * At the start of each tick of the server copy of the player, the handler breaks the block under
 * the crosshair while f_92096_ is down and uses the main-hand item on the targeted face while
 * f_92095_ is down. Both actions are rate limited by timestamps. It also reapplies the flying
 * speeds whenever the super speed flag differs from the last value seen. The config comes from
 * PlayerConfigManager, so screen edits take effect on the next tick. The three static fields are
 * shared by all players and are not kept per player.
 */
package com.yourname.nolimitfill.handlers;

import com.yourname.nolimitfill.config.PlayerConfig;
import com.yourname.nolimitfill.config.PlayerConfigManager;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * It reads the client's keys and crosshair, so it is registered in the client only, where it
 * handles the server copy of the player.
 */
@Mod.EventBusSubscriber(value = Dist.CLIENT)
public class BlockInteractionHandler {
    /**
     * Millisecond times of the last successful break and placement; a failed try leaves them
     * unchanged, so it is tried again on the next tick.
     */
    private static long lastMiningTime = 0;
    private static long lastPlacingTime = 0;
    /**
     * Starts false, so the speeds are set on the first tick only for a player whose flag is true.
     */
    private static boolean lastSuperSpeedState = false;

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the START phase passes, so the work runs once per tick and not twice.
        if (event.phase != TickEvent.Phase.START) return;

        Player player = event.player;
        // The client copy would share the state below with the server copy from another thread;
        // it takes its speeds and blocks from the server.
        if (!(player instanceof ServerPlayer)) return;
        PlayerConfig config = PlayerConfigManager.getConfig(player);
        Level level = player.m_9236_();
        Minecraft mc = Minecraft.m_91087_();

        // Применяем настройки скорости если они изменились
        if (config.superSpeed != lastSuperSpeedState) {
            applySpeedSettings(player, config);
            lastSuperSpeedState = config.superSpeed;
        }

        // Мгновенное ломание
        if (config.instantMining && mc.f_91066_.f_92096_.m_90857_()) {
            long currentTime = System.currentTimeMillis();

            // The minimum gap is 1000 / miningSpeed ms: 5.0 gives 200 ms, 20 gives 50 ms and 0.1
            // gives 10000 ms; ticks inside the gap do nothing.
            if (currentTime - lastMiningTime > (1000.0f / config.miningSpeed)) {
                HitResult hit = mc.f_91077_;
                if (hit instanceof BlockHitResult) {
                    BlockHitResult blockHit = (BlockHitResult) hit;
                    BlockPos pos = blockHit.m_82425_();
                    BlockState state = level.m_8055_(pos);

                    // Breaks only when m_60795_ is false for the state, f_35937_ is false and
                    // m_46749_ passes for pos; otherwise the timestamp stays unchanged.
                    if (!state.m_60795_() && !player.m_150110_().f_35937_ && level.m_46749_(pos)) {
                        level.m_46953_(pos, true, player);
                        lastMiningTime = currentTime;
                    }
                }
            }
        }

        // Мгновенное поставление
        if (config.instantPlacing && mc.f_91066_.f_92095_.m_90857_()) {
            long currentTime = System.currentTimeMillis();

            // Placement uses a fixed 50 ms gap, whatever miningSpeed is.
            if (currentTime - lastPlacingTime > 50) {
                HitResult hit = mc.f_91077_;
                if (hit instanceof BlockHitResult) {
                    BlockHitResult blockHit = (BlockHitResult) hit;
                    BlockPos pos = blockHit.m_82425_();
                    Direction direction = blockHit.m_82434_();
                    // The target is the neighbour across the hit face, so the checks below test
                    // that position and not the hit block.
                    BlockPos placePos = pos.m_121945_(direction);

                    if (level.m_46859_(placePos) && level.m_46749_(placePos)) {
                        InteractionHand hand = InteractionHand.MAIN_HAND;
                        ItemStack itemStack = player.m_21120_(hand);

                        // The use call runs only when m_41619_ is false for the main-hand stack,
                        // and the timestamp moves only when the result's m_19077_ passes.
                        if (!itemStack.m_41619_()) {
                            BlockPlaceContext placeContext = new BlockPlaceContext(
                                    new UseOnContext(player, hand, blockHit)
                            );
                            if (itemStack.m_41661_(placeContext).m_19077_()) {
                                lastPlacingTime = currentTime;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Same numbers as the copies in PlayerConfigManager and SpeedConfigScreen; change them
     * together.
     */
    private static void applySpeedSettings(Player player, PlayerConfig config) {
        if (config.superSpeed) {
            player.m_150110_().m_35948_(0.30f);
            player.m_150110_().m_35943_(0.15f);
        } else {
            // Обычная скорость
            player.m_150110_().m_35948_(0.10f);
            player.m_150110_().m_35943_(0.05f);
        }
        player.m_6885_();
    }
}
