// Stand-in for the game with Fabric Loader: loads the mod's entrypoints and takes typed chat from standard input.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class Main {
    public static void main(String[] args) throws Exception {
        if (args.length > 0 && args[0].equals("datagen")) {
            FabricDataGenerator generator = new FabricDataGenerator();
            Main.<DataGeneratorEntrypoint>entrypoints("fabric-datagen").forEach(entrypoint -> entrypoint.onInitializeDataGenerator(generator));
            generator.packs.forEach(pack -> System.out.println("pack made, providers: " + pack.providers.size()));
            return;
        }
        // Main entrypoints run before client ones, as in Fabric Loader; the command tree is built
        // once here, whereas the game builds it on joining a world.
        Main.<ModInitializer>entrypoints("main").forEach(ModInitializer::onInitialize);
        Main.<ClientModInitializer>entrypoints("client").forEach(ClientModInitializer::onInitializeClient);
        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, null);
        class_310 client = new class_310();
        FabricClientCommandSource source = new FabricClientCommandSource(client);
        class_437 screen = null;
        BufferedReader chat = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = chat.readLine()) != null; ) {
            if (line.startsWith("/")) {
                try {
                    dispatcher.execute(line.substring(1), source);
                } catch (CommandSyntaxException e) {
                    source.sendError(class_2561.method_43470(e.getMessage()));
                }
            } else if (line.startsWith("tab /")) {
                // "tab /shortcut get |": the suggestions where | stands, as Tab gives them
                System.out.println("[tab] " + dispatcher.getCompletionSuggestions(line.substring(5).replaceFirst("\\|$", ""), source));
            } else if (line.equals("menu")) {
                for (ModMenuApi entrypoint : Main.<ModMenuApi>entrypoints("modmenu")) {
                    screen = entrypoint.getModConfigScreenFactory().create(screen);
                }
                screen.init(client, 854, 480);
                print(screen);
            } else if (line.startsWith("press ")) {
                // "press 2 Delete": the second button labelled Delete
                String[] press = line.split(" ", 3);
                screen.children.stream().filter(child -> child instanceof class_4185 button && button.message.toString().equals(press[2]))
                        .skip(Integer.parseInt(press[1]) - 1).findFirst().ifPresent(button -> ((class_4185) button).press());
                print(screen);
            }
        }
    }

    /** Makes each entrypoint of that key in fabric.mod.json, by class name as the loader does. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> entrypoints(String key) throws Exception {
        List<T> entrypoints = new ArrayList<>();
        // Reads only plain class-name strings; Fabric Loader also accepts entries written as
        // objects with an adapter and a value.
        JsonElement names = JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json")))
                .getAsJsonObject().getAsJsonObject("entrypoints").get(key);
        for (JsonElement name : names.getAsJsonArray()) {
            entrypoints.add((T) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
        }
        return entrypoints;
    }

    private static void print(class_437 screen) {
        class_332 context = new class_332();
        screen.method_25394(context, 0, 0, 0);
        context.lines.forEach(line -> System.out.println("[screen] " + line));
        System.out.println("[screen] pauses the game: " + screen.method_25421());
    }
}
