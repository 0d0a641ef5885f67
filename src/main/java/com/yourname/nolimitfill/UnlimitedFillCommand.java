/*
 * Defines the operator command /ufill, which sets each block in a box between two positions to one
 * block state, with no volume limit checked in the code. register builds a Brigadier tree whose
 * three executes branches all lead into executeFill, supplying mode "replace" and a null filter
 * when those arguments are left off. executeFill resolves names through getBlockFromString, which
 * falls back to the fixed getBlockFromStringLegacy table. It then orders the corners and walks
 * every position, applying the mode and sending progress to the command source. isOnBorder decides
 * which positions count as faces for outline and hollow.
 */
package com.yourname.nolimitfill;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.util.stream.Collectors;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.commands.arguments.coordinates.BlockPosArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class UnlimitedFillCommand {
    
    /**
     * Thrown after any exception in the fill loop, once that exception's message has been sent to
     * the source, so the command ends as failed.
     */
    private static final SimpleCommandExceptionType ERROR_FAILED = new SimpleCommandExceptionType(
        Component.m_237113_("Fill command failed")
    );

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
            Commands.m_82127_("ufill")
                .requires(source -> source.m_6761_(2)) // Require operator permissions
                .then(
                    Commands.m_82129_("from", BlockPosArgument.m_118239_())
                        .then(
                            Commands.m_82129_("to", BlockPosArgument.m_118239_())
                                .then(
                                    Commands.m_82129_("block", ResourceLocationArgument.m_106984_())
                                        .suggests((context, builder) -> {
                                            // Auto-complete with all registered blocks
                                            BuiltInRegistries.f_256975_.m_123024_()
                                                .forEach(block -> {
                                                    // Suggestions cover every registry entry in
                                                    // iteration order. An entry with a null id is
                                                    // skipped.
                                                    ResourceLocation id = BuiltInRegistries.f_256975_.m_7981_(block);
                                                    if (id != null) {
                                                        builder.suggest(id.toString());
                                                    }
                                                });
                                            return builder.buildFuture();
                                        })
                                        .executes(context -> executeFill(
                                            context.getSource(),
                                            BlockPosArgument.m_118242_(context, "from"),
                                            BlockPosArgument.m_118242_(context, "to"),
                                            ResourceLocationArgument.m_107011_(context, "block").toString(),
                                            "replace", // default mode
                                            null // no filter
                                        ))
                                        .then(
                                            Commands.m_82129_("mode", StringArgumentType.word())
                                                .suggests((context, builder) -> {
                                                    // Only these five words have a branch in
                                                    // executeFill. Any other word still parses, and then
                                                    // every position is filled, as in replace without a
                                                    // filter.
                                                    builder.suggest("replace");
                                                    builder.suggest("destroy");
                                                    builder.suggest("keep");
                                                    builder.suggest("outline");
                                                    builder.suggest("hollow");
                                                    return builder.buildFuture();
                                                })
                                                .executes(context -> executeFill(
                                                    context.getSource(),
                                                    BlockPosArgument.m_118242_(context, "from"),
                                                    BlockPosArgument.m_118242_(context, "to"),
                                                    ResourceLocationArgument.m_107011_(context, "block").toString(),
                                                    StringArgumentType.getString(context, "mode"),
                                                    null // no filter
                                                ))
                                                .then(
                                                    Commands.m_82129_("filter", StringArgumentType.greedyString())
                                                        .suggests((context, builder) -> {
                                                            // These are examples only. Because the argument is a
                                                            // greedy string it takes the rest of the line, and
                                                            // any name getBlockFromString accepts, with or
                                                            // without a namespace, works.
                                                            builder.suggest("minecraft:stone");
                                                            builder.suggest("minecraft:dirt");
                                                            builder.suggest("minecraft:grass_block");
                                                            builder.suggest("minecraft:air");
                                                            builder.suggest("minecraft:water");
                                                            builder.suggest("minecraft:lava");
                                                            return builder.buildFuture();
                                                        })
                                                        .executes(context -> executeFill(
                                                            context.getSource(),
                                                            BlockPosArgument.m_118242_(context, "from"),
                                                            BlockPosArgument.m_118242_(context, "to"),
                                                            ResourceLocationArgument.m_107011_(context, "block").toString(),
                                                            StringArgumentType.getString(context, "mode"),
                                                            StringArgumentType.getString(context, "filter")
                                                        ))
                                                )
                                        )
                                )
                        )
                )
        );
    }

    private static int executeFill(CommandSourceStack source, BlockPos from, BlockPos to, String blockName, String mode, String filterName) throws CommandSyntaxException {
        ServerLevel level = source.m_81372_();
        
        // Get block state
        BlockState blockState = getBlockFromString(blockName);
        // An unknown block ends the command with result 0 before the world is touched.
        if (blockState == null) {
            source.m_81352_(Component.m_237113_("§cUnknown block: " + blockName + ". Use format: minecraft:block_name"));
            source.m_81352_(Component.m_237113_("§cAvailable blocks: " + getAvailableBlocksPreview()));
            return 0;
        }
        
        // Get filter block if specified
        BlockState filterState = null;
        // The filter is only read in replace mode. It is still checked here, so an unknown filter
        // aborts the command in any mode.
        if (filterName != null) {
            filterState = getBlockFromString(filterName);
            if (filterState == null) {
                source.m_81352_(Component.m_237113_("§cUnknown filter block: " + filterName));
                return 0;
            }
        }
        
        // Get min/max coordinates
        BlockPos minPos = new BlockPos(
            Math.min(from.m_123341_(), to.m_123341_()),
            Math.min(from.m_123342_(), to.m_123342_()),
            Math.min(from.m_123343_(), to.m_123343_())
        );
        
        // The corners are ordered so the loops always run upward, whatever order they were typed
        // in. For example, from (5,70,-3) to (2,64,1) gives min (2,64,-3) and max (5,70,1).
        BlockPos maxPos = new BlockPos(
            Math.max(from.m_123341_(), to.m_123341_()),
            Math.max(from.m_123342_(), to.m_123342_()),
            Math.max(from.m_123343_(), to.m_123343_())
        );
        
        // Calculate total volume
        long totalBlocks = (long) (maxPos.m_123341_() - minPos.m_123341_() + 1) *
                         (maxPos.m_123342_() - minPos.m_123342_() + 1) *
                         (maxPos.m_123343_() - minPos.m_123343_() + 1);
        
        // Get block name for display
        String blockDisplayName = BuiltInRegistries.f_256975_.m_7981_(blockState.m_60734_()).toString();
        
        // totalBlocks is the box volume, with the first factor cast so the product is computed in
        // long. With the corners above it is 4*7*5 = 140. It only appears in messages and is not
        // the number placed.
        source.m_288197_(() -> Component.m_237113_("§aUnlimited Fill: Filling " + totalBlocks + " blocks with " + blockDisplayName + "..."), true);
        
        // Fill the area column by column
        int[] blocksPlaced = {0};
        // Placed blocks between progress reports
        int progressInterval = 10000;
        
        try {
            // x is outermost, then z, with y innermost, so each column is walked bottom to top
            // before z advances.
            for (int x = minPos.m_123341_(); x <= maxPos.m_123341_(); x++) {
                for (int z = minPos.m_123343_(); z <= maxPos.m_123343_(); z++) {
                    for (int y = minPos.m_123342_(); y <= maxPos.m_123342_(); y++) {
                        BlockPos currentPos = new BlockPos(x, y, z);
                        
                        // Check if chunk is loaded
                        if (!level.m_46749_(currentPos)) {
                            // Positions that fail this check are neither changed nor counted, so
                            // the final total can be lower than totalBlocks.
                            continue;
                        }
                        
                        BlockState currentState = level.m_8055_(currentPos);
                        
                        // Apply mode and filter
                        boolean shouldPlace = true;
                        
                        // Only the blocks returned by m_60734_ are compared, so a filter matches a
                        // block in any state. With no filter, replace places at every position,
                        // because shouldPlace stays true.
                        if ("replace".equals(mode) && filterState != null) {
                            shouldPlace = currentState.m_60734_() == filterState.m_60734_();
                        } else if ("destroy".equals(mode)) {
                            // m_46961_ is called with true on every position, and the fill block
                            // is then placed over it. Any filter is ignored in this mode.
                            level.m_46961_(currentPos, true);
                            shouldPlace = true;
                        } else if ("keep".equals(mode)) {
                            shouldPlace = currentState.m_60795_(); // Only place in air
                        } else if ("outline".equals(mode)) {
                            // Interior positions are left as they are, unlike hollow below.
                            shouldPlace = isOnBorder(x, y, z, minPos, maxPos);
                        } else if ("hollow".equals(mode)) {
                            // The faces get the block, as in outline, and the inside is cleared to air.
                            shouldPlace = isOnBorder(x, y, z, minPos, maxPos);
                            if (!shouldPlace) {
                                // Blocks.f_50016_ is also what the legacy table returns for "air".
                                // These interior writes are not added to blocksPlaced.
                                level.m_7731_(currentPos, Blocks.f_50016_.m_49966_(), 3);
                            }
                        }
                        
                        if (shouldPlace) {
                            // Flag 3 is used for both this write and the hollow interior write.
                            // Only writes of the fill block are counted.
                            level.m_7731_(currentPos, blockState, 3);
                            blocksPlaced[0]++;
                        }
                        
                        // Progress update for large fills
                        if (shouldPlace && blocksPlaced[0] % progressInterval == 0 && blocksPlaced[0] > 0) {
                            // A report is sent after each 10,000th placement, so 25,000 placements
                            // give reports at 10,000 and 20,000. The count is copied because the
                            // lambda can only capture an effectively final local.
                            int currentProgress = blocksPlaced[0];
                            source.m_288197_(() -> Component.m_237113_("§aProgress: " + currentProgress + "/" + totalBlocks + " blocks placed"), false);
                            
                            try {
                                // Each report is followed by a 10 ms pause. An interrupt is caught
                                // and the loop simply carries on.
                                Thread.sleep(10);
                            } catch (InterruptedException e) {
                                // Continue
                            }
                        }
                    }
                }
            }
            
            // Copied for the same reason as currentProgress: the message lambda needs an
            // effectively final value.
            int finalBlocksPlaced = blocksPlaced[0];
            source.m_288197_(() -> Component.m_237113_("§aFill completed! " + finalBlocksPlaced + " blocks placed total."), true);
            
            // The number of fill-block placements becomes the command's result.
            return blocksPlaced[0];
        } catch (Exception e) {
            // Blocks written before the exception stay in the world. Only the message and the
            // failure are reported.
            source.m_81352_(Component.m_237113_("§cFill error: " + e.getMessage()));
            throw ERROR_FAILED.create();
        }
    }
    
    private static BlockState getBlockFromString(String blockName) {
        try {
            // Handle both full names and short names
            String formattedName = blockName;
            // A bare name gets the minecraft namespace, so "stone" becomes "minecraft:stone". The
            // block argument comes from ResourceLocation.toString() and so already has one; this
            // path mainly serves filter strings.
            if (!blockName.contains(":")) {
                formattedName = "minecraft:" + blockName;
            }
            
            ResourceLocation id = new ResourceLocation(formattedName);
            Block block = BuiltInRegistries.f_256975_.m_7745_(id);
            
            // The looked-up block is used only when m_7804_ reports the id. A well-formed but
            // unknown id returns null here without trying the legacy table.
            if (!BuiltInRegistries.f_256975_.m_7804_(id)) {
                return null;
            }
            
            return block.m_49966_();
        } catch (Exception e) {
            // The legacy table is reached only when building or looking up the id throws, and it
            // receives the caller's original string.
            return getBlockFromStringLegacy(blockName);
        }
    }
    
    private static BlockState getBlockFromStringLegacy(String blockName) {
        // The name is lowercased, so "Stone" matches "stone". Only these sixteen bare names
        // resolve, and a name with a namespace always falls to default and null.
        switch (blockName.toLowerCase()) {
            case "stone": return Blocks.f_50069_.m_49966_();
            case "dirt": return Blocks.f_50493_.m_49966_();
            case "grass_block": return Blocks.f_50440_.m_49966_();
            case "oak_planks": return Blocks.f_50705_.m_49966_();
            case "cobblestone": return Blocks.f_50652_.m_49966_();
            case "glass": return Blocks.f_50058_.m_49966_();
            case "air": return Blocks.f_50016_.m_49966_();
            case "water": return Blocks.f_49990_.m_49966_();
            case "lava": return Blocks.f_49991_.m_49966_();
            case "sand": return Blocks.f_49992_.m_49966_();
            case "gravel": return Blocks.f_49994_.m_49966_();
            case "gold_block": return Blocks.f_50074_.m_49966_();
            case "iron_block": return Blocks.f_50075_.m_49966_();
            case "diamond_block": return Blocks.f_50090_.m_49966_();
            case "bedrock": return Blocks.f_50752_.m_49966_();
            case "obsidian": return Blocks.f_50080_.m_49966_();
            default: return null;
        }
    }
    
    /**
     * Gives the first ten ids in registry iteration order joined with ", ", followed by "...",
     * whatever the registry holds.
     */
    private static String getAvailableBlocksPreview() {
        return BuiltInRegistries.f_256975_.m_123024_()
            .limit(10)
            .map(block -> BuiltInRegistries.f_256975_.m_7981_(block).toString())
            .collect(Collectors.joining(", ")) + "...";
    }
    
    /**
     * Returns true when any coordinate sits on its axis's min or max. In a box from (0,0,0) to
     * (2,2,2), only (1,1,1) is false and the other 26 are true. If an axis has min equal to max,
     * every position is on the border.
     */
    private static boolean isOnBorder(int x, int y, int z, BlockPos min, BlockPos max) {
        return (x == min.m_123341_() || x == max.m_123341_() ||
                y == min.m_123342_() || y == max.m_123342_() ||
                z == min.m_123343_() || z == max.m_123343_());
    }
}
