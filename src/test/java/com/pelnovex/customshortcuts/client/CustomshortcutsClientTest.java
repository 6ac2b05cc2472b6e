/*
 * Drives the client mod end to end through the stubbed game. Before each test the storage file is
 * deleted, the client entrypoint runs and the command registration event fills a fresh dispatcher;
 * chat() then types commands into it. Most tests check the feedback lines the command source
 * collects, the commands the network handler records as sent to the server, the storage file's
 * lines, or the lines a recording draw context gathers from the Mod Menu config screen. The
 * client, source and sent list last for one test, and start() can be called again to read storage
 * into a new tree.
 */
package com.pelnovex.customshortcuts.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.pelnovex.customshortcuts.client.properties.PropertiesManager;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Runs in target/ (see pom.xml), so storage is target/config/customshortcuts/storage.txt.
class CustomshortcutsClientTest {
    /**
     * Relative to the working directory, under the stub FabricLoader's config directory; it is
     * deleted before each test, so every test starts without the file.
     */
    private static final Path STORAGE = Path.of("config/customshortcuts/storage.txt");
    private final class_310 client = new class_310();
    private final FabricClientCommandSource source = new FabricClientCommandSource(client);
    /**
     * The stub network handler's record of commands sent to the server; running a shortcut appends
     * its expanded command here.
     */
    private final List<String> sent = client.method_1562().sent;
    private CommandDispatcher<FabricClientCommandSource> dispatcher;

    @BeforeEach
    void startWithEmptyStorage() throws Exception {
        Files.deleteIfExists(STORAGE);
        start();
    }

    // As the game does: the client entrypoint, then the command tree built on joining a world.
    private void start() {
        new CustomshortcutsClient().onInitializeClient();
        dispatcher = new CommandDispatcher<>();
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, null);
    }

    private String chat(String command) throws CommandSyntaxException {
        dispatcher.execute(command, source);
        // The chat list is never cleared, so a command that prints nothing returns the previous
        // line; null comes back only before any output.
        return source.chat.isEmpty() ? null : source.chat.get(source.chat.size() - 1);
    }

    private List<String> screenWithAAndB() throws Exception {
        chat("shortcut set a x");
        chat("shortcut set b y");
        class_437 screen = Main.<ModMenuApi>entrypoints("modmenu").get(0).getModConfigScreenFactory().create(null);
        screen.init(client, 854, 480);
        // The stub Screen pauses by default, so false here means the menu screen overrides that.
        assertFalse(screen.method_25421());
        class_332 context = new class_332();
        screen.method_25394(context, 0, 0, 0);
        ((class_4185) screen.children.get(2)).press();
        screen.method_25394(context, 0, 0, 0);
        return context.lines;
    }

    @Test
    void startCreatesMissingFileAndRegistersStoredShortcuts() throws Exception {
        assertEquals(0, Files.size(STORAGE));
        Files.writeString(STORAGE, "home=spawn\n");
        start();
        chat("home");
        assertEquals(List.of("spawn"), sent);
    }

    @Test
    void setSavesAndRegistersAtOnce() throws Exception {
        assertEquals("Shortcut created: day", chat("shortcut set day time set day"));
        // Shortcut lines follow two leading lines, hence index 2.
        assertEquals("day=time set day", Files.readAllLines(STORAGE).get(2));
        chat("day");
        assertEquals(List.of("time set day"), sent);
    }

    @Test
    void getShowsCommandOrNotFound() throws Exception {
        chat("shortcut set day time set day");
        assertEquals("day will execute: /time set day", chat("shortcut get day"));
        assertEquals("[error] Shortcut 'nope' not found", chat("shortcut get nope"));
    }

    @Test
    void removeDeletesAndSaves() throws Exception {
        chat("shortcut set day time set day");
        assertEquals("Shortcut removed: day", chat("shortcut remove day"));
        assertEquals(2, Files.readAllLines(STORAGE).size());
        chat("day");
        assertEquals(List.of(), sent);
    }

    @Test
    void getAndRemoveSuggestStoredNames() throws Exception {
        chat("shortcut set a x");
        assertEquals(List.of("a"), dispatcher.getCompletionSuggestions("shortcut get ", source));
        assertEquals(List.of("a"), dispatcher.getCompletionSuggestions("shortcut remove ", source));
    }

    @Test
    void reloadReadsHandEdits() throws Exception {
        Files.writeString(STORAGE, "a=x\nb=y\n");
        assertEquals("Registered 2 shortcuts", chat("shortcut reload"));
        chat("b");
        assertEquals(List.of("y"), sent);
    }

    @Test
    void shortcutSendsCommandStoredWhenRun() throws Exception {
        chat("shortcut set day time set day");
        chat("day");
        // Storage changes here without re-registering, yet the next run sends the new text, so the
        // command is looked up when the shortcut runs.
        PropertiesManager.setShortcut("day", "time set night");
        chat("day");
        assertEquals(List.of("time set day", "time set night"), sent);
    }

    @Test
    void placeholdersTakeArgumentsInTurn() throws Exception {
        chat("shortcut set go tp $v $v $x $");
        chat("go 5 10 99");
        chat("go 5");
        // Each $v takes the next argument: "5 10 99" gives "tp 5 10" and 99 goes unused; with only
        // 5, the second $v becomes empty, hence two spaces; $x and a lone $ stay as typed.
        assertEquals(List.of("tp 5 10 $x $", "tp 5  $x $"), sent);
        // A shortcut with placeholders cannot be run without an argument.
        assertThrows(CommandSyntaxException.class, () -> chat("go"));
        chat("shortcut set go say hi");
        chat("go 1");
        chat("shortcut remove go");
        chat("go 1");
        // Set again as "say hi", "go 1" sends it with the argument ignored; after remove, "go 1"
        // sends nothing, so there are three sends in all.
        assertEquals("say hi", sent.get(2));
        assertEquals(3, sent.size());
    }

    @Test
    void screenShowsEachShortcutAtItsPlace() throws Exception {
        // The title is centered at 427, half of 854. Fields start at x 100 and are 854 minus 200
        // wide, and Delete buttons are 100 wide at 427 minus 50. Each shortcut takes 94 pixels, so
        // b starts at 40 plus 94, which is 134. The test button sits 28 above the bottom, at 452.
        assertEquals(List.of("fill 0 0 854 480 88000000", "text Shortcuts centered at 427 20 ffffff",
                "text box 100 40 654 20 a", "text box 100 67 654 20 x", "button 377 94 100 20 Delete",
                "text box 100 134 654 20 b", "text box 100 161 654 20 y", "button 377 188 100 20 Delete",
                "button 273 452 72 20 test button"), screenWithAAndB().subList(0, 9));
    }

    @Test
    void deleteOnScreenRemovesThatShortcut() throws Exception {
        assertEquals(List.of("text box 100 40 654 20 b", "text box 100 67 654 20 y", "button 377 94 100 20 Delete",
                "button 273 452 72 20 test button"), screenWithAAndB().subList(11, 15));
        // Only b's line remains after the two leading lines.
        assertEquals(List.of("b=y"), Files.readAllLines(STORAGE).stream().skip(2).toList());
    }

    @Test
    void dataGenerationMakesOnePackWithNoProviders() throws Exception {
        FabricDataGenerator generator = new FabricDataGenerator();
        Main.<DataGeneratorEntrypoint>entrypoints("fabric-datagen").get(0).onInitializeDataGenerator(generator);
        assertEquals(1, generator.packs.size());
        assertEquals(0, generator.packs.get(0).providers.size());
    }
}
