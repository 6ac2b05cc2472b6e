// Stand-in for Brigadier's StringArgumentType: one word or a "quoted phrase", or all the rest of the input.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public class StringArgumentType {
    private final boolean greedy;

    private StringArgumentType(boolean greedy) {
        this.greedy = greedy;
    }

    public static StringArgumentType string() {
        return new StringArgumentType(false);
    }

    public static StringArgumentType greedyString() {
        return new StringArgumentType(true);
    }

    public static String getString(CommandContext<?> context, String name) {
        return (String) context.arguments.get(name);
    }

    /** Where the non-empty token starting at pos ends, or -1. */
    public int end(String input, int pos) {
        if (pos >= input.length()) {
            return -1;
        }
        if (greedy) {
            return input.length();
        }
        if (input.charAt(pos) == '"') {
            int close = input.indexOf('"', pos + 1);
            return close < 0 ? -1 : close + 1;
        }
        int space = input.indexOf(' ', pos);
        return space < 0 ? input.length() : space > pos ? space : -1;
    }

    public String value(String token) {
        return !greedy && token.startsWith("\"") ? token.substring(1, token.length() - 1) : token;
    }
}
