/*
 * Keeps a client-side table that maps shortcut names to command strings and persists it as a Java
 * properties file under the loader's config directory. All methods share one static Properties
 * object. reloadStorage replaces the table with the file's contents. setShortcut and
 * removeShortcut change only memory, so saveStorage must run afterwards for those edits to reach
 * disk. Before reading or writing, both reloadStorage and saveStorage create the missing directory
 * and file, and they return without touching the table or file if that creation fails.
 */
package com.pelnovex.customshortcuts.client.properties;

import com.pelnovex.customshortcuts.client.CustomshortcutsClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;


@Environment(EnvType.CLIENT)
public class PropertiesManager {
    /**
     * Resolved once, when the class loads, to customshortcuts/storage.txt inside the config
     * directory.
     */
    private static final File storagePropertiesFile = new File(FabricLoader.getInstance().getConfigDir().toFile(), "customshortcuts/storage.txt");

    private static Properties properties = new Properties();



    public static void reloadStorage() {
        if (!storagePropertiesFile.getParentFile().exists()) {
            storagePropertiesFile.getParentFile().mkdirs();
        }
        if (!storagePropertiesFile.exists()) {
            try {
                storagePropertiesFile.createNewFile();
                CustomshortcutsClient.LOGGER.info("Created new storage file at: " + storagePropertiesFile.getAbsolutePath());
            } catch (IOException e) {
                CustomshortcutsClient.LOGGER.error("Failed to create storage file", e);
                return;
            }
        }

        try (FileInputStream fis = new FileInputStream(storagePropertiesFile)) {
            // Clearing first means keys deleted from the file also disappear from memory instead
            // of lingering from an earlier load.
            properties.clear();
            properties.load(fis);
            CustomshortcutsClient.LOGGER.info("Successfully reloaded storage");
        } catch (IOException e) {
            CustomshortcutsClient.LOGGER.info("Failed to reload storage:\n" + e.getMessage());
        }
    }

    public static void saveStorage() {
        if (!storagePropertiesFile.getParentFile().exists()) {
            storagePropertiesFile.getParentFile().mkdirs();
        }
        if (!storagePropertiesFile.exists()) {
            try {
                storagePropertiesFile.createNewFile();
                CustomshortcutsClient.LOGGER.info("Created new storage file at: " + storagePropertiesFile.getAbsolutePath());
            } catch (IOException e) {
                CustomshortcutsClient.LOGGER.error("Failed to create storage file", e);
                return;
            }
        }

        // Opening this stream truncates the file, so every save rewrites the whole table, with the
        // given comment as a header line.
        try (FileOutputStream fos = new FileOutputStream(storagePropertiesFile)) {
            properties.store(fos, "Custom Command Shortcuts Storage");
            CustomshortcutsClient.LOGGER.info("Storage saved successfully");
        } catch (IOException e) {
            CustomshortcutsClient.LOGGER.info("Failed to save storage file:\n" + e.getMessage());
            e.printStackTrace();
        }
    }

    public static void setShortcut(String shortcut, String command) {
        // Replaces any command already stored under the same name; the log line puts a slash in
        // front of the command.
        properties.setProperty(shortcut, command);
        CustomshortcutsClient.LOGGER.info("created command shortcut " + shortcut + " which runs: /" + command);
    }

    public static void removeShortcut(String shortcut) {
        // Removing a name that is not present leaves the table unchanged.
        properties.remove(shortcut);
    }

    public static String getShortcutCommand(String shortcut) {
        // Returns null when no shortcut has this name.
        return properties.getProperty(shortcut);
    }

    public static String[] getAllShortcuts() {
        // Returns a new array of names in no guaranteed order, or an empty array when the table is
        // empty.
        return properties.stringPropertyNames().toArray(new String[0]);
    }
}
