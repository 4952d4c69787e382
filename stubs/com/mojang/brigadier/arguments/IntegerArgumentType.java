// Stand-in for Brigadier.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public final class IntegerArgumentType {
    /**
     * Returns a plain lambda over one word; Brigadier's integer() returns an IntegerArgumentType
     * that reads from a StringReader.
     */
    public static ArgumentType<Integer> integer() {
        return word -> {
            try {
                return Integer.parseInt(word);
            } catch (NumberFormatException e) {
                throw new CommandSyntaxException("Expected integer, got '" + word + "'");
            }
        };
    }

    public static int getInteger(CommandContext<?> context, String name) { return context.getArgument(name, Integer.class); }
}
