// Stand-in for Brigadier's CommandDispatcher: matches typed input against the registered tree, runs it and completes it.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.List;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    /** A name already registered is merged into: the new command replaces the old, children are merged by name. */
    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Integer result = execute(root, input, 0, new CommandContext<>(source));
        if (result == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: /" + input);
        }
        return result;
    }

    // Tries each child on the token at pos; the command runs at the node where the input ends.
    private Integer execute(ArgumentBuilder<S> node, String input, int pos, CommandContext<S> context) throws CommandSyntaxException {
        for (ArgumentBuilder<S> child : node.children.values()) {
            int end = child.end(input, pos, context);
            if (end < 0) {
                continue;
            }
            Integer result = end < input.length() ? execute(child, input, end + 1, context)
                    : child.command == null ? null : Integer.valueOf(child.command.run(context));
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    /** What Tab offers for the last, partly typed word of the input. */
    public List<String> getCompletionSuggestions(String input, S source) {
        List<String> suggestions = new ArrayList<>();
        suggest(root, input, 0, new CommandContext<>(source), suggestions);
        return suggestions;
    }

    private void suggest(ArgumentBuilder<S> node, String input, int pos, CommandContext<S> context, List<String> suggestions) {
        String typed = input.substring(pos);
        for (ArgumentBuilder<S> child : node.children.values()) {
            int end = child.end(input, pos, context);
            if (end >= 0 && end < input.length()) {
                suggest(child, input, end + 1, context, suggestions);
            } else if (typed.contains(" ")) {
                continue;
            } else if (child.type == null && child.name.startsWith(typed)) {
                suggestions.add(child.name);
            } else if (child.suggestions != null) {
                suggestions.addAll(child.suggestions.getSuggestions(context, new SuggestionsBuilder()).join().list);
            }
        }
    }
}
