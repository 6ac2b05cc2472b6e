package com.pelnovex.customshortcuts;

import net.fabricmc.api.ModInitializer;

/**
 * Common entrypoint; all shortcut setup happens in the client initializer instead.
 */
public class Customshortcuts implements ModInitializer {

    @Override
    public void onInitialize() {
        // This code runs as soon as Minecraft is in a mod-load-ready state.
        // However, some things (like resources) may still be uninitialized.
        // Proceed with mild caution.
    }
}
