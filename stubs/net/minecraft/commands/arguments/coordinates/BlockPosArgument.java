// Stand-in for Minecraft's BlockPosArgument: three coordinates, each an int, ~ or ~n.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;

/** Reads the coordinates as text; m_118242_ resolves them against the source's position. */
public class BlockPosArgument implements ArgumentType<String> {
    public static BlockPosArgument m_118239_() {
        return new BlockPosArgument();
    }

    public static BlockPos m_118242_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        BlockPos origin = context.getSource().m_81375_().m_20183_();
        int[] base = {origin.m_123341_(), origin.m_123342_(), origin.m_123343_()};
        String[] coordinates = context.getArgument(name, String.class).split(" ");
        for (int i = 0; i < 3; i++) {
            String text = coordinates[i];
            base[i] = text.startsWith("~") ? base[i] + (text.length() > 1 ? Integer.parseInt(text.substring(1)) : 0)
                    : Integer.parseInt(text);
        }
        BlockPos pos = new BlockPos(base[0], base[1], base[2]);
        // Checks only the level's y range; Minecraft first throws "That position is not loaded"
        // for an unloaded chunk.
        if (!context.getSource().m_81372_().m_46749_(pos)) {
            throw new CommandSyntaxException("That position is out of this world!");
        }
        return pos;
    }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.cursor;
        for (int i = 0; i < 3; i++) {
            if (i > 0) reader.read(" ", "Incomplete (expected 3 coordinates)");
            // Accepts ints and ~ offsets; Minecraft also takes ^ local coordinates.
            reader.read("~(-?\\d{1,9})?|-?\\d{1,9}", "Incomplete (expected 3 coordinates)");
        }
        return reader.string.substring(start, reader.cursor);
    }
}
