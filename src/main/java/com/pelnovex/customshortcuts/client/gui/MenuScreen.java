/*
 * Screen that lays out one vertical section per stored shortcut, plus a separate test button near
 * the bottom. Each section has a box holding the shortcut's name, a box holding its command, and a
 * Delete button. method_25426 reads PropertiesManager each time it runs and builds the widgets
 * from that snapshot. The Delete handler changes storage and saves it before calling method_41843
 * on the screen. method_25394 fills a backdrop and draws the title before the superclass draws the
 * added widgets on top.
 */
package com.pelnovex.customshortcuts.client.gui;

import com.pelnovex.customshortcuts.client.CustomshortcutsClient;
import com.pelnovex.customshortcuts.client.properties.PropertiesManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class MenuScreen extends class_437 {
    private final class_437 parent;

    public MenuScreen(class_437 parent) {
        super(class_2561.method_43470("Shortcuts"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        String[] allShortcuts = PropertiesManager.getAllShortcuts();
        int buttonsHeight = 20;
        int spacingBetweenSections = 20;
        int spacingBetweenButtons = 7;
        int shortcutTextBoxWidth = this.field_22789 - 200;
        int shortcutTextBoxHeight = buttonsHeight;
        int commandTextBoxWidth = this.field_22789 - 200;
        int commandTextBoxHeight = buttonsHeight;
        int deleteButtonWidth = 100;
        int deleteButtonHeight = buttonsHeight;
        for (int i = 0; i < allShortcuts.length; i++) {
            String shortcut = allShortcuts[i];
            String command = PropertiesManager.getShortcutCommand(shortcut);

            // Each section is three 20-high rows, two 7-pixel gaps and a 20-pixel gap before the
            // next section, 94 pixels in all. Section 0 starts at y 40, section 1 at 134 and
            // section 2 at 228, and nothing here limits sections to the screen height.
            int sectionStartY = 40 + i * (buttonsHeight * 3 + spacingBetweenButtons * 2 + spacingBetweenSections);
            int centerX = this.field_22789 / 2;

            // The box is field_22789 - 200 wide and centered; on a 400-wide screen it is 200 wide
            // starting at x 100. Both its message and its text are set to the name.
            class_342 shortcutTextBox = new class_342(
                    this.field_22793, // Text renderer
                    centerX - shortcutTextBoxWidth / 2, // X position (centered)
                    sectionStartY, // Y position
                    shortcutTextBoxWidth, // Width
                    shortcutTextBoxHeight, // Height
                    class_2561.method_43470(shortcut) // Message
            );

            shortcutTextBox.method_1852(shortcut);
            shortcutTextBox.method_1888(true);
            this.method_37063(shortcutTextBox);

            class_342 commandTextBox = new class_342(
                    this.field_22793,
                    centerX - commandTextBoxWidth / 2,
                    sectionStartY + shortcutTextBoxHeight + spacingBetweenButtons,
                    commandTextBoxWidth,
                    commandTextBoxHeight,
                    class_2561.method_43470(command)
            );

            commandTextBox.method_1852(command);
            commandTextBox.method_1888(true);
            this.method_37063(commandTextBox);

            // The lambda captures this section's shortcut, so each button removes only its own
            // name; storage is saved before method_41843 runs.
            class_4185 deleteButton = class_4185.method_46430(class_2561.method_43470("Delete"), pressed -> {
                CustomshortcutsClient.LOGGER.info("Deleting shortcut: " + shortcut);
                PropertiesManager.removeShortcut(shortcut);
                PropertiesManager.saveStorage();
                this.method_41843();
            }).method_46434(centerX - deleteButtonWidth / 2,
                    sectionStartY + shortcutTextBoxHeight + spacingBetweenButtons + commandTextBoxHeight + spacingBetweenButtons,
                    deleteButtonWidth,
                    deleteButtonHeight
            ).method_46431();

            this.method_37063(deleteButton);
        }

        class_4185.class_7840 button = class_4185.method_46430(class_2561.method_43470("test button"), pressed -> {
            CustomshortcutsClient.LOGGER.info("test button pressed");
        });
        // Placed 154 pixels left of center and 28 above the bottom edge, 72 wide.
        button.method_46434(this.field_22789 / 2 - 154, this.field_22790 - 28, 72, buttonsHeight);
        this.method_37063(button.method_46431());

    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Filled first, across the full field_22789 by field_22790 area, so the title and widgets
        // drawn after it appear on top.
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0x88000000);
        // Draws field_22785 centered horizontally at y 20, above the first section at y 40.
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 20, 0xFFFFFF);
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25421() {
        return false; // Don't pause the game
    }
}
