/*
 * Registers five block-region commands and implements them against the sender's level. ucopy
 * snapshots the block states of a box into the static copiedAreas map under a name, upaste replays
 * a named snapshot at a new corner, and ulist reports what is stored. umove snapshots, clears and
 * rewrites a box in one call, and uexpand fills a box around the sender through fillArea. Copy,
 * paste and list share state only through copiedAreas, so upaste and ulist see only areas copied
 * earlier, and copying to a name already in use replaces the older area.
 */
package com.yourname.nolimitfill.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.coordinates.BlockPosArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class AreaCommands {

    /**
     * Name-to-snapshot store shared by copyArea, pasteArea and listAreas. It is a plain HashMap,
     * so names are case-sensitive and ulist prints them in no fixed order.
     */
    private static final Map<String, CopiedArea> copiedAreas = new HashMap<>();

    /**
     * Every command goes through the same requires predicate with argument 2. Each executes
     * handler returns its block or area count as the Brigadier result.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("ucopy")
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82129_("from", BlockPosArgument.m_118239_())
                        .then(Commands.m_82129_("to", BlockPosArgument.m_118239_())
                                .then(Commands.m_82129_("name", StringArgumentType.word())
                                        .executes(ctx -> copyArea(
                                                ctx.getSource(),
                                                BlockPosArgument.m_118242_(ctx, "from"),
                                                BlockPosArgument.m_118242_(ctx, "to"),
                                                StringArgumentType.getString(ctx, "name")
                                        ))))));

        dispatcher.register(Commands.m_82127_("upaste")
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82129_("name", StringArgumentType.word())
                        .then(Commands.m_82129_("pos", BlockPosArgument.m_118239_())
                                .executes(ctx -> pasteArea(
                                        ctx.getSource(),
                                        StringArgumentType.getString(ctx, "name"),
                                        BlockPosArgument.m_118242_(ctx, "pos")
                                )))));

        // The blocks argument is bounded below by 1, so zero or negative growth is rejected by the
        // parser before expandArea runs.
        dispatcher.register(Commands.m_82127_("uexpand")
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82129_("direction", StringArgumentType.word())
                        .suggests((ctx, builder) -> {
                            // These suggestions are only hints. The argument is a free word, so an
                            // unlisted direction still reaches expandArea and is rejected by its
                            // default branch.
                            builder.suggest("up");
                            builder.suggest("down");
                            builder.suggest("north");
                            builder.suggest("south");
                            builder.suggest("east");
                            builder.suggest("west");
                            return builder.buildFuture();
                        })
                        .then(Commands.m_82129_("blocks", IntegerArgumentType.integer(1))
                                .executes(ctx -> expandArea(
                                        ctx.getSource(),
                                        StringArgumentType.getString(ctx, "direction"),
                                        IntegerArgumentType.getInteger(ctx, "blocks")
                                )))));

        dispatcher.register(Commands.m_82127_("umove")
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82129_("from", BlockPosArgument.m_118239_())
                        .then(Commands.m_82129_("to", BlockPosArgument.m_118239_())
                                .then(Commands.m_82129_("target", BlockPosArgument.m_118239_())
                                        .executes(ctx -> moveArea(
                                                ctx.getSource(),
                                                BlockPosArgument.m_118242_(ctx, "from"),
                                                BlockPosArgument.m_118242_(ctx, "to"),
                                                BlockPosArgument.m_118242_(ctx, "target")
                                        ))))));

        dispatcher.register(Commands.m_82127_("ulist")
                .requires(source -> source.m_6761_(2))
                .executes(ctx -> listAreas(ctx.getSource())));
    }

    /**
     * Normalises the two corners so they may be given in any order, then records every inclusive
     * position that passes the m_46749_ check, keyed by absolute world position. Example: from
     * (5,70,-3) and to (1,64,2) give min (1,64,-3) and max (5,70,2), which is a 5×7×6 box of up to
     * 210 entries.
     */
    private static int copyArea(CommandSourceStack source, BlockPos from, BlockPos to, String name) throws CommandSyntaxException {
        ServerLevel level = source.m_81372_();

        BlockPos minPos = new BlockPos(
                Math.min(from.m_123341_(), to.m_123341_()),
                Math.min(from.m_123342_(), to.m_123342_()),
                Math.min(from.m_123343_(), to.m_123343_())
        );

        BlockPos maxPos = new BlockPos(
                Math.max(from.m_123341_(), to.m_123341_()),
                Math.max(from.m_123342_(), to.m_123342_()),
                Math.max(from.m_123343_(), to.m_123343_())
        );

        CopiedArea area = new CopiedArea(minPos, maxPos);
        int blocksCopied = 0;

        // Both bounds are inclusive, so a single-block area with from equal to to still stores one
        // entry.
        for (int x = minPos.m_123341_(); x <= maxPos.m_123341_(); x++) {
            for (int z = minPos.m_123343_(); z <= maxPos.m_123343_(); z++) {
                for (int y = minPos.m_123342_(); y <= maxPos.m_123342_(); y++) {
                    BlockPos currentPos = new BlockPos(x, y, z);
                    // Positions failing this check are left out of the snapshot, so a later paste
                    // leaves those cells of the target untouched.
                    if (level.m_46749_(currentPos)) {
                        BlockState state = level.m_8055_(currentPos);
                        area.blocks.put(currentPos, state);
                        blocksCopied++;
                    }
                }
            }
        }

        copiedAreas.put(name, area);

        // A lambda can capture only effectively final locals, so the counter is copied before
        // being used in the message supplier.
        int finalBlocksCopied = blocksCopied;
        source.m_288197_(() -> Component.m_237113_("§aОбласть скопирована! Блоков: " + finalBlocksCopied +
                ". Используйте: /upaste " + name), true);

        return blocksCopied;
    }

    /**
     * Places each stored state at its offset from the snapshot's min corner, added to targetPos,
     * so targetPos is where the min corner lands. An unknown name sends an error and returns 0
     * without touching the level.
     */
    private static int pasteArea(CommandSourceStack source, String name, BlockPos targetPos) throws CommandSyntaxException {
        if (!copiedAreas.containsKey(name)) {
            source.m_81352_(Component.m_237113_("§cОбласть с именем '" + name + "' не найдена!"));
            return 0;
        }

        ServerLevel level = source.m_81372_();
        CopiedArea area = copiedAreas.get(name);

        // A one-element array serves as the mutable counter. Each progress message still copies
        // the value into a local first, because the supplier lambda runs later.
        int[] blocksPasted = {0};

        for (Map.Entry<BlockPos, BlockState> entry : area.blocks.entrySet()) {
            BlockPos originalPos = entry.getKey();
            BlockState state = entry.getValue();

            // Example: with min (1,64,-3), the stored entry (3,65,0) becomes relative (2,1,3), and
            // with target (100,70,100) it lands at (102,71,103).
            BlockPos relativePos = originalPos.m_121996_(area.minPos);
            BlockPos newPos = targetPos.m_121955_(relativePos);

            // Destinations that fail the check are skipped and not counted, so the reported total
            // can be less than the snapshot size.
            if (!level.m_46749_(newPos)) {
                continue;
            }

            level.m_7731_(newPos, state, 3);
            blocksPasted[0]++;

            // A progress line is sent after every 1000th placed block. Because the map is a
            // HashMap, placement order follows hash order, not the x, z, y order of the copy.
            if (blocksPasted[0] % 1000 == 0) {
                int currentProgress = blocksPasted[0];
                source.m_288197_(() -> Component.m_237113_("§aПрогресс вставки: " + currentProgress + " блоков"), false);
            }
        }

        int finalBlocksPasted = blocksPasted[0];
        source.m_288197_(() -> Component.m_237113_("§aОбласть вставлена! Блоков: " + finalBlocksPasted), true);

        return blocksPasted[0];
    }

    /**
     * Builds an 11×11×11 box centred on the sender, stretches one face outward by blocks, and
     * fills the whole box through fillArea. Example: "up" with 4 moves the top corner to +9,
     * giving 11×15×11 = 1815 positions.
     */
    private static int expandArea(CommandSourceStack source, String direction, int blocks) throws CommandSyntaxException {
        ServerLevel level = source.m_81372_();

        BlockPos playerPos = source.m_81375_().m_20183_();

        BlockPos from = playerPos.m_7918_(-5, -5, -5);
        BlockPos to = playerPos.m_7918_(5, 5, 5);

        // Lower-casing lets "UP" or "North" match. Down, north and west lower the min corner,
        // while up, south and east raise the max corner.
        switch (direction.toLowerCase()) {
            case "up": to = to.m_7918_(0, blocks, 0); break;
            case "down": from = from.m_7918_(0, -blocks, 0); break;
            case "north": from = from.m_7918_(0, 0, -blocks); break;
            case "south": to = to.m_7918_(0, 0, blocks); break;
            case "east": to = to.m_7918_(blocks, 0, 0); break;
            case "west": from = from.m_7918_(-blocks, 0, 0); break;
            // An unmatched word returns 0 before any block is written.
            default:
                source.m_81352_(Component.m_237113_("§cНеизвестное направление: " + direction));
                return 0;
        }

        // The state passed here is the same one moveArea uses to clear its sources.
        int blocksFilled = fillArea(level, from, to, Blocks.f_50016_.m_49966_());

        source.m_288197_(() -> Component.m_237113_("§aОбласть расширена в направлении " + direction +
                " на " + blocks + " блоков. Заполнено воздухом: " + blocksFilled + " блоков"), true);

        return blocksFilled;
    }

    /**
     * Moves a box so that its min corner lands on target. The work runs in three passes over one
     * snapshot: read every state, clear the sources, then write the destinations. Only writes that
     * pass the check are counted and returned.
     */
    private static int moveArea(CommandSourceStack source, BlockPos from, BlockPos to, BlockPos target) throws CommandSyntaxException {
        ServerLevel level = source.m_81372_();

        BlockPos minPos = new BlockPos(
                Math.min(from.m_123341_(), to.m_123341_()),
                Math.min(from.m_123342_(), to.m_123342_()),
                Math.min(from.m_123343_(), to.m_123343_())
        );

        BlockPos maxPos = new BlockPos(
                Math.max(from.m_123341_(), to.m_123341_()),
                Math.max(from.m_123342_(), to.m_123342_()),
                Math.max(from.m_123343_(), to.m_123343_())
        );

        // Example: min (0,64,0) and target (3,64,0) give offset (3,0,0), so each block shifts
        // three cells along x.
        BlockPos offset = target.m_121996_(minPos);

        int[] blocksMoved = {0};
        // Taking the snapshot before any write keeps the read side intact. Reading and writing in
        // one pass would let an overlapping box copy already-moved blocks a second time.
        Map<BlockPos, BlockState> tempStorage = new HashMap<>();

        for (int x = minPos.m_123341_(); x <= maxPos.m_123341_(); x++) {
            for (int z = minPos.m_123343_(); z <= maxPos.m_123343_(); z++) {
                for (int y = minPos.m_123342_(); y <= maxPos.m_123342_(); y++) {
                    BlockPos currentPos = new BlockPos(x, y, z);
                    if (level.m_46749_(currentPos)) {
                        BlockState state = level.m_8055_(currentPos);
                        tempStorage.put(currentPos, state);
                    }
                }
            }
        }

        // Clear the sources first so an overlapping target is not overwritten with air afterwards
        for (Map.Entry<BlockPos, BlockState> entry : tempStorage.entrySet()) {
            BlockPos originalPos = entry.getKey();
            // A source is cleared only when its destination passes the check. A block that cannot
            // be placed therefore stays where it was instead of being erased.
            if (level.m_46749_(originalPos.m_121955_(offset))) {
                level.m_7731_(originalPos, Blocks.f_50016_.m_49966_(), 3);
            }
        }

        // This pass iterates the same map as the clearing pass, and every clear has finished
        // before any write, so overlapping cells end up with the moved state.
        for (Map.Entry<BlockPos, BlockState> entry : tempStorage.entrySet()) {
            BlockPos originalPos = entry.getKey();
            BlockState state = entry.getValue();

            BlockPos newPos = originalPos.m_121955_(offset);

            if (!level.m_46749_(newPos)) {
                continue;
            }

            level.m_7731_(newPos, state, 3);

            blocksMoved[0]++;

            if (blocksMoved[0] % 1000 == 0) {
                int currentProgress = blocksMoved[0];
                source.m_288197_(() -> Component.m_237113_("§aПрогресс перемещения: " + currentProgress + " блоков"), false);
            }
        }

        int finalBlocksMoved = blocksMoved[0];
        source.m_288197_(() -> Component.m_237113_("§aОбласть перемещена! Блоков: " + finalBlocksMoved), true);

        return blocksMoved[0];
    }

    /**
     * Sends one line per stored area, showing its entry count and the m_123344_ values of its
     * corners. Returns the number of areas, or 0 with a notice when none are stored.
     */
    private static int listAreas(CommandSourceStack source) {
        if (copiedAreas.isEmpty()) {
            source.m_288197_(() -> Component.m_237113_("§eНет сохраненных областей"), false);
            return 0;
        }

        source.m_288197_(() -> Component.m_237113_("§aСохраненные области:"), false);
        for (String name : copiedAreas.keySet()) {
            CopiedArea area = copiedAreas.get(name);
            int blockCount = area.blocks.size();
            source.m_288197_(() -> Component.m_237113_("§7- §b" + name + "§7: " + blockCount +
                    " блоков (" + area.minPos.m_123344_() + " -> " + area.maxPos.m_123344_() + ")"), false);
        }

        return copiedAreas.size();
    }

    /**
     * Normalises the corners itself, so callers may pass them in either order. It writes block to
     * every inclusive position that passes the check and returns how many positions were written.
     */
    private static int fillArea(ServerLevel level, BlockPos from, BlockPos to, BlockState block) {
        BlockPos minPos = new BlockPos(
                Math.min(from.m_123341_(), to.m_123341_()),
                Math.min(from.m_123342_(), to.m_123342_()),
                Math.min(from.m_123343_(), to.m_123343_())
        );

        BlockPos maxPos = new BlockPos(
                Math.max(from.m_123341_(), to.m_123341_()),
                Math.max(from.m_123342_(), to.m_123342_()),
                Math.max(from.m_123343_(), to.m_123343_())
        );

        int blocksFilled = 0;

        for (int x = minPos.m_123341_(); x <= maxPos.m_123341_(); x++) {
            for (int z = minPos.m_123343_(); z <= maxPos.m_123343_(); z++) {
                for (int y = minPos.m_123342_(); y <= maxPos.m_123342_(); y++) {
                    BlockPos currentPos = new BlockPos(x, y, z);
                    if (level.m_46749_(currentPos)) {
                        level.m_7731_(currentPos, block, 3);
                        blocksFilled++;
                    }
                }
            }
        }

        return blocksFilled;
    }

    /**
     * Snapshot made by copyArea. minPos and maxPos are the normalised bounds: pasteArea uses
     * minPos as its origin, and maxPos is read only for the ulist display.
     */
    private static class CopiedArea {
        public final BlockPos minPos;
        public final BlockPos maxPos;
        /**
         * Keys are absolute world positions from the copy, not offsets. The field is final, but
         * the map is filled after construction.
         */
        public final Map<BlockPos, BlockState> blocks;

        public CopiedArea(BlockPos minPos, BlockPos maxPos) {
            this.minPos = minPos;
            this.maxPos = maxPos;
            this.blocks = new HashMap<>();
        }
    }
}
