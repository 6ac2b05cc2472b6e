// Stand-in for Brigadier's argument builders and tree nodes: a literal word (no type) or an argument.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.LinkedHashMap;
import java.util.Map;

public class ArgumentBuilder<S> {
    public final String name;
    public final StringArgumentType type;
    public final Map<String, ArgumentBuilder<S>> children = new LinkedHashMap<>();
    public Command<S> command;
    public SuggestionProvider<S> suggestions;

    public ArgumentBuilder(String name, StringArgumentType type) {
        this.name = name;
        this.type = type;
    }

    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
        ArgumentBuilder<S> existing = children.putIfAbsent(child.name, child);
        if (existing != null) {
            if (child.command != null) {
                existing.command = child.command;
            }
            if (child.suggestions != null) {
                existing.suggestions = child.suggestions;
            }
            child.children.values().forEach(existing::then);
        }
        return this;
    }

    public ArgumentBuilder<S> executes(Command<S> command) {
        this.command = command;
        return this;
    }

    public ArgumentBuilder<S> suggests(SuggestionProvider<S> provider) {
        this.suggestions = provider;
        return this;
    }

    /** Where this node's token starting at pos ends (at a space or the end of input), or -1; an argument's value goes into the context. */
    public int end(String input, int pos, CommandContext<S> context) {
        int end = type != null ? type.end(input, pos) : input.startsWith(name, pos) ? pos + name.length() : -1;
        if (end < 0 || end < input.length() && input.charAt(end) != ' ') {
            return -1;
        }
        if (type != null) {
            context.arguments.put(name, type.value(input.substring(pos, end)));
        }
        return end;
    }
}
