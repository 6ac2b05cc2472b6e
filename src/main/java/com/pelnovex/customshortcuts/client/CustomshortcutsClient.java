/*
 * Client-side entry point that loads stored shortcuts and then sets up the /shortcut command tree
 * alongside one command per stored shortcut. Storage is read before the registration callback is
 * added, so when the event fires, Command.registerAllShortcuts already sees the saved names. The
 * set, remove, get and reload branches all go through the static PropertiesManager. Set and reload
 * call registerAllShortcuts again on the same dispatcher, so new names become commands in the
 * running session.
 */
package com.pelnovex.customshortcuts.client;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.pelnovex.customshortcuts.client.command.Command;
import com.pelnovex.customshortcuts.client.properties.PropertiesManager;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2561;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public class CustomshortcutsClient implements ClientModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("customshortcuts");
	private static CommandDispatcher<FabricClientCommandSource> commandDispatcher;
	@Override
	public void onInitializeClient() {
		LOGGER.info("started custom shortcuts plugin. you killed my father. prepare to die");
		// Runs before the callback below is registered, so storage is already filled when the
		// dispatcher first asks for shortcut names.
		PropertiesManager.reloadStorage();
		ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
			commandDispatcher = dispatcher;
            // Registers one literal per stored name; the count it returns is ignored here.
            Command.registerAllShortcuts(dispatcher);
			// /shortcut set <name> <command>
			// /shortcut remove <name>
			// /shortcut get <name>
			// /shortcut reload
			dispatcher.register(ClientCommandManager.literal("shortcut")
					.then(ClientCommandManager.literal("set")
							.then(ClientCommandManager.argument("shortcut", StringArgumentType.string())
									.then(ClientCommandManager.argument("command", StringArgumentType.greedyString())
											.executes(context -> {
												// string() takes one unquoted word or a quoted
												// phrase, while the greedy command argument takes
												// everything after it, spaces included; for example,
												// /shortcut set home tp 0 64 0 stores home mapped to
												// tp 0 64 0.
												String shortcut = StringArgumentType.getString(context, "shortcut");
												String command = StringArgumentType.getString(context, "command");
												PropertiesManager.setShortcut(shortcut, command);
												// The mapping is saved before re-registering; the
												// shortcut's executor reads storage again when it
												// runs, so the stored value is what gets sent.
												PropertiesManager.saveStorage();
												// Re-registers every stored name on the same
												// dispatcher, so a new name can be called right
												// away.
												Command.registerAllShortcuts(dispatcher);
												context.getSource().sendFeedback(class_2561.method_43470("Shortcut created: " + shortcut));
												return 1;
											})
									)
							)
					)
					.then(ClientCommandManager.literal("remove")
							.then(ClientCommandManager.argument("shortcut", StringArgumentType.string())
									.suggests((context, builder) -> {
										// Suggestions are read from storage on each request, so
										// they reflect the latest set or remove.
										String[] shortcuts = PropertiesManager.getAllShortcuts();
										for (String shortcut : shortcuts) {
											builder.suggest(shortcut);
										}
										return builder.buildFuture();
									})
                                    .executes(context -> {
                                        String shortcut = StringArgumentType.getString(context, "shortcut");
                                        // No re-registration follows: the literal for this name
                                        // stays in the dispatcher, and its executor finds no
                                        // stored command and sends nothing.
                                        PropertiesManager.removeShortcut(shortcut);
                                        context.getSource().sendFeedback(class_2561.method_43470("Shortcut removed: " + shortcut));
                                        PropertiesManager.saveStorage();
                                        return 1;
                                    })
							)
					)
					.then(ClientCommandManager.literal("get")
							.then(ClientCommandManager.argument("shortcut", StringArgumentType.string())
									.suggests((context, builder) -> {
										String[] shortcuts = PropertiesManager.getAllShortcuts();
										for (String shortcut : shortcuts) {
											builder.suggest(shortcut);
										}
										return builder.buildFuture();
									})
									.executes(context -> {
										String shortcut = StringArgumentType.getString(context, "shortcut");
										String cmd = PropertiesManager.getShortcutCommand(shortcut);
										if (cmd != null) {
											context.getSource().sendFeedback(class_2561.method_43470(shortcut + " will execute: /" + cmd));
										} else {
											context.getSource().sendError(class_2561.method_43470("Shortcut '" + shortcut + "' not found"));
										}
										// Returns 1 on both branches, so a missing name is
										// reported only through the error message.
										return 1;
									})
							)
					)
					.then(ClientCommandManager.literal("reload")
							.executes(context -> {
								PropertiesManager.reloadStorage();
								// The count covers every stored name, whether it was registered as
								// a plain shortcut or a $v shortcut.
								int registeredShortcuts = Command.registerAllShortcuts(dispatcher);
								context.getSource().sendFeedback(class_2561.method_43470("Registered " + registeredShortcuts + " shortcuts"));
								return 1;
							})
					)
			);
		});
    }
}
