/*
 * Turns stored shortcut names into client commands on a Brigadier dispatcher. registerAllShortcuts
 * walks every name from PropertiesManager. It picks a plain literal when the stored command has no
 * $v, or a literal with a required greedy args argument when it does, and processCommand fills
 * each $v from those args. Both executors look the command up again at run time instead of
 * capturing it, so later edits in storage change what an already-registered name sends.
 */
package com.pelnovex.customshortcuts.client.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.pelnovex.customshortcuts.client.CustomshortcutsClient;
import com.pelnovex.customshortcuts.client.properties.PropertiesManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;

@Environment(EnvType.CLIENT)
public class Command {
    public static int registerAllShortcuts(CommandDispatcher<FabricClientCommandSource> dispatcher) {
        int registeredCommands = 0;
        for (String shortcut : PropertiesManager.getAllShortcuts()) {
            String command = PropertiesManager.getShortcutCommand(shortcut);
            // The form is fixed at registration: a name stored with $v gets only the args form, so
            // typing it bare reaches no executor unless a plain form was registered under that
            // name earlier.
            if (command.contains("$v")) {
                registerDynamicShortcut(shortcut, dispatcher);
                registeredCommands++;
            } else {
                dispatcher.register(ClientCommandManager
                        .literal(shortcut)
                        .executes(context -> {
                            String storedCommand = PropertiesManager.getShortcutCommand(shortcut);
                            // A removed shortcut stays registered but sends nothing.
                            if (storedCommand == null) {
                                return 0;
                            }
                            context.getSource().getClient()
                                    .method_1562()
                                    .method_45730(storedCommand);
                            return 1;
                        }));
                // Both branches increment the counter, so the return value equals the number of
                // stored names.
                registeredCommands++;
                CustomshortcutsClient.LOGGER.info("registered shortcut " + shortcut + " which runs: /" + command);
            }
        }
        CustomshortcutsClient.LOGGER.info("registered " + registeredCommands + " shortcuts");
        return registeredCommands;
    }

    public static void registerDynamicShortcut(String shortcut,
                                               CommandDispatcher<FabricClientCommandSource> dispatcher) {
        dispatcher.register(ClientCommandManager
                .literal(shortcut)
                .then(ClientCommandManager.argument("args", StringArgumentType.greedyString())
                        .executes(context -> {
                            String allArgs = StringArgumentType.getString(context, "args");
                            // Reads the command stored now, as the bare name does, so a later set or
                            // remove under the same name takes effect.
                            String storedCommand = PropertiesManager.getShortcutCommand(shortcut);
                            if (storedCommand == null) {
                                return 0;
                            }
                            // If the stored command no longer contains $v, processCommand copies
                            // it unchanged and the args are dropped.
                            String finalCommand = processCommand(storedCommand, allArgs);

                            context.getSource().getClient()
                                    .method_1562()
                                    .method_45730(finalCommand);
                            return 1;
                        })));
    }

    /**
     * Replaces each $v, left to right, with the next space-separated arg; surplus args are ignored
     * and surplus $v markers become empty. For tp $v $v 64 with args 10 20 the result is tp 10 20
     * 64; with args 10 alone it is tp 10  64, with two spaces.
     */
    private static String processCommand(String command, String args) {
        // split(" ") keeps empty entries for doubled spaces, so a and b separated by two spaces
        // yields a, an empty entry, then b, and that empty entry fills a $v.
        String[] argValues = args.split(" ");
        int argIndex = 0;

        StringBuilder result = new StringBuilder();

        for (int i = 0; i < command.length(); i++) {
            // A $ not followed by v, including one at the very end, falls to the else branch and
            // is copied as is.
            if (command.charAt(i) == '$' && i + 1 < command.length()
                    && command.charAt(i + 1) == 'v') {

                // Replace $v with current argument
                if (argIndex < argValues.length) {
                    result.append(argValues[argIndex]);
                    argIndex++;
                }
                // Skips the v so it is not copied after the substitution.
                i++;
            } else {
                result.append(command.charAt(i));
            }
        }

        return result.toString();
    }
}
