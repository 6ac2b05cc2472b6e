// Stand-in for Minecraft's TextFieldWidget: keeps its box and text.
package net.minecraft;

public class class_342 {
    private final int x, y, width, height;
    private String text = "";

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 text) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void method_1852(String text) {
        this.text = text;
    }

    /**
     * Empty here; Minecraft's TextFieldWidget stops user edits when false.
     */
    public void method_1888(boolean editable) {
    }

    @Override
    public String toString() {
        return "text box " + x + " " + y + " " + width + " " + height + " " + text;
    }
}
