// Stand-in for Brigadier's LiteralArgumentBuilder: a node that matches one whole word.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.StringReader;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    public LiteralArgumentBuilder(String literal) {
        super(literal);
    }

    @Override
    public Object parse(StringReader reader) {
        String word = reader.string.substring(reader.cursor).split(" ", 2)[0];
        if (!word.equals(name)) return null;
        reader.cursor += word.length();
        return word;
    }
}
