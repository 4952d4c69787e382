// Stand-in for Brigadier. Parses the input word by word through the registered tree.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = ArgumentBuilder.literal("");

    public void register(ArgumentBuilder<S> command) { root.then(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S> node = root;
        // Splitting on spaces means no argument can hold one, unlike Brigadier's quoted and greedy
        // strings; the first matching child wins, where Brigadier prefers a matching literal.
        for (String word : input.trim().split(" +")) {
            ArgumentBuilder<S> next = null;
            CommandSyntaxException error = new CommandSyntaxException("Unknown command at '" + word + "'");
            for (ArgumentBuilder<S> child : node.children) {
                if (next != null || !child.requirement.test(source)) continue;
                if (child.type == null) {
                    if (child.name.equals(word)) next = child;
                    continue;
                }
                try {
                    arguments.put(child.name, child.type.parse(word));
                    next = child;
                } catch (CommandSyntaxException e) {
                    error = e;
                }
            }
            if (next == null) throw error;
            node = next;
        }
        if (node.command == null) throw new CommandSyntaxException("Incomplete command");
        return node.command.run(new CommandContext<>(source, arguments));
    }
}
