// Stand-in for Minecraft's ClientPlayNetworkHandler: prints each command sent to the server and keeps it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_634 {
    public final List<String> sent = new ArrayList<>();

    public void method_45730(String command) {
        System.out.println("[to server] /" + command);
        sent.add(command);
    }
}
