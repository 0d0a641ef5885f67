// Stand-in for Brigadier's StringArgumentType: one word, or the rest of the line.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringArgumentType implements ArgumentType<String> {
    private final String pattern;

    private StringArgumentType(String pattern) {
        this.pattern = pattern;
    }

    public static StringArgumentType word() {
        return new StringArgumentType("[0-9A-Za-z_.+-]+");
    }

    public static StringArgumentType greedyString() {
        return new StringArgumentType(".+");
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        // An empty match fails here with "Expected string", where Brigadier's word and greedy
        // string read an empty string.
        return reader.read(pattern, "Expected string");
    }
}
