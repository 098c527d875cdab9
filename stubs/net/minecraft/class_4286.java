// Stand-in for Minecraft's CheckboxWidget (Yarn: client.gui.widget.CheckboxWidget) and its Builder:
// a click toggles it and calls its callback.
package net.minecraft;

public class class_4286 extends class_339 {
    private static final int BOX = 20;
    private boolean checked;
    private final Callback callback;

    private class_4286(int x, int y, int width, class_2561 message, boolean checked, Callback callback) {
        super(x, y, width, BOX, message);
        this.checked = checked;
        this.callback = callback;
    }

    public static class_8929 method_54787(class_2561 message, class_327 textRenderer) {
        return new class_8929(message, textRenderer);
    }

    public boolean method_20372() {
        return checked;
    }

    @Override
    protected void onClick() {
        checked = !checked;
        callback.onValueChange(this, checked);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Only the label is drawn, where Minecraft also draws the box texture that shows whether
        // it is checked.
        context.method_25303(textRenderer(), message.getString(), x + BOX + 4, y + (BOX - 8) / 2,
                field_22763 ? 0xFFFFFF : 0xA0A0A0);
    }

    @FunctionalInterface
    public interface Callback {
        void onValueChange(class_4286 checkbox, boolean checked);
    }

    public static final class class_8929 {
        private final class_2561 message;
        private final class_327 textRenderer;
        private int x, y;
        private boolean checked;
        private Callback callback = (checkbox, checked) -> { };

        private class_8929(class_2561 message, class_327 textRenderer) {
            this.message = message;
            this.textRenderer = textRenderer;
        }

        public class_8929 method_54789(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public class_8929 method_54794(boolean checked) {
            this.checked = checked;
            return this;
        }

        public class_8929 method_54791(Callback callback) {
            this.callback = callback;
            return this;
        }

        public class_4286 method_54788() {
            int width = BOX + 4 + textRenderer.getWidth(message.getString());
            return new class_4286(x, y, width, message, checked, callback);
        }
    }
}
