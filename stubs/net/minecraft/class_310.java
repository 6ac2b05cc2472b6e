// Stand-in for Minecraft's MinecraftClient: holds the connection to the server.
package net.minecraft;

public class class_310 {
    private final class_634 networkHandler = new class_634();

    public class_634 method_1562() {
        return networkHandler;
    }
}
