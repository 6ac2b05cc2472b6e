// Stand-in for Minecraft's Screen: keeps the widgets it adds and draws each as a line.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected int field_22789, field_22790;
    protected final class_327 field_22793 = new class_327();
    public final List<Object> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        field_22785 = title;
    }

    /** Opens the screen at the given size, as the game does when it is shown. */
    public void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        method_41843();
    }

    protected void method_25426() {
    }

    protected <T> T method_37063(T child) {
        children.add(child);
        return child;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        children.forEach(child -> context.lines.add(child.toString()));
    }

    public boolean method_25421() {
        return true;
    }

    protected void method_41843() {
        children.clear();
        method_25426();
    }
}
