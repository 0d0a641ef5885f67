// Stand-in for Brigadier's Suggestions: the completions that a provider offers.
package com.mojang.brigadier.suggestion;

import java.util.List;

public class Suggestions {
    public final List<String> list;

    public Suggestions(List<String> list) {
        this.list = list;
    }
}
