// Stand-in for Minecraft's ButtonWidget: keeps its box and label, and runs its action when pressed.
package net.minecraft;

public class class_4185 {
    public final class_2561 message;
    private final class_4241 onPress;
    /**
     * These stay 0 until method_46434 runs, whereas Minecraft's button builder starts a button at
     * 150 by 20.
     */
    private int x, y, width, height;

    private class_4185(class_2561 message, class_4241 onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(new class_4185(message, onPress));
    }

    public void press() {
        onPress.onPress(this);
    }

    @Override
    public String toString() {
        return "button " + x + " " + y + " " + width + " " + height + " " + message;
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public static class class_7840 {
        private final class_4185 button;

        private class_7840(class_4185 button) {
            this.button = button;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            button.x = x;
            button.y = y;
            button.width = width;
            button.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return button;
        }
    }
}
