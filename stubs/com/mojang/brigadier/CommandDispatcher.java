// Stand-in for Brigadier's CommandDispatcher: a tree of builders that runs and completes command lines.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> commands = new LinkedHashMap<>();

    /** The builder itself is the node of the tree; one registered under the same name is replaced. */
    public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
        // Brigadier merges a literal registered again into the existing node, keeping its
        // children; this stub replaces the node.
        commands.put(command.name, command);
        return command;
    }

    public int execute(String line, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        return parse(commands.values(), line, 0, source, arguments).run(new CommandContext<>(source, arguments));
    }

    /** Walks the nodes that the source may use; the first one that reads to a command wins. */
    private Command<S> parse(Collection<? extends ArgumentBuilder<S, ?>> nodes, String line, int start, S source,
                             Map<String, Object> arguments) throws CommandSyntaxException {
        CommandSyntaxException error = null;
        // Brigadier parses every matching branch and keeps the best result; this stub takes the
        // first branch that reads to a command.
        for (ArgumentBuilder<S, ?> node : nodes) {
            if (!node.requirement.test(source)) continue;
            StringReader reader = new StringReader(line, start);
            try {
                Object value = node.parse(reader);
                if (value == null) continue;
                arguments.put(node.name, value);
                if (reader.cursor == line.length()) {
                    if (node.command != null) return node.command;
                } else if (line.charAt(reader.cursor) == ' ') {
                    return parse(node.children, line, reader.cursor + 1, source, arguments);
                } else {
                    throw new CommandSyntaxException("Expected a space after " + node.name);
                }
            } catch (CommandSyntaxException e) {
                if (error == null) error = e;
            }
        }
        throw error != null ? error : new CommandSyntaxException("Unknown or incomplete command");
    }

    /** The completions of the node(s) where the partial line ends. */
    public List<String> suggestions(String line, S source) throws CommandSyntaxException {
        List<String> found = new ArrayList<>();
        suggest(commands.values(), line, 0, source, new HashMap<>(), found);
        return found;
    }

    private void suggest(Collection<? extends ArgumentBuilder<S, ?>> nodes, String line, int start, S source,
                         Map<String, Object> arguments, List<String> found) throws CommandSyntaxException {
        String rest = line.substring(start);
        for (ArgumentBuilder<S, ?> node : nodes) {
            if (!node.requirement.test(source)) continue;
            StringReader reader = new StringReader(line, start);
            Object value;
            try {
                value = node.parse(reader);
            } catch (CommandSyntaxException e) {
                value = null; // the line ends inside this node
            }
            if (value != null && reader.cursor < line.length() && line.charAt(reader.cursor) == ' ') {
                arguments.put(node.name, value);
                suggest(node.children, line, reader.cursor + 1, source, arguments, found);
            } else {
                node.suggestions(new CommandContext<>(source, arguments)).stream()
                        .filter(text -> text.startsWith(rest)).forEach(found::add);
            }
        }
    }
}
