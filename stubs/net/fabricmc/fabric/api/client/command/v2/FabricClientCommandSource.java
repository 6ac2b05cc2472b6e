// Stand-in for Fabric API's FabricClientCommandSource, in place of Minecraft's client command source: feedback and errors are chat lines.
package net.fabricmc.fabric.api.client.command.v2;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_310;

public class FabricClientCommandSource {
    private final class_310 client;
    public final List<String> chat = new ArrayList<>();

    public FabricClientCommandSource(class_310 client) {
        this.client = client;
    }

    public void sendFeedback(class_2561 message) {
        say(message.toString());
    }

    public void sendError(class_2561 message) {
        say("[error] " + message);
    }

    public class_310 getClient() {
        return client;
    }

    private void say(String line) {
        System.out.println("[chat] " + line);
        chat.add(line);
    }
}
