// Stand-in for Minecraft's TextFieldWidget (Yarn: client.gui.widget.TextFieldWidget): one line of
// text, typed into while it has the screen's focus.
package net.minecraft;

public class class_342 extends class_339 {
    private String text = "";
    private int maxLength = 32;
    private boolean editable = true;
    private class_2561 placeholder;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public void method_1852(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    public String method_1882() {
        return text;
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
        method_1852(text);
    }

    public void method_1888(boolean editable) {
        this.editable = editable;
    }

    public void method_47404(class_2561 placeholder) {
        this.placeholder = placeholder;
    }

    /** Host: characters typed while this field has focus; each is appended while editable and under the max length. */
    public void type(String chars) {
        for (char c : chars.toCharArray()) {
            if (editable && text.length() < maxLength) text += c;
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        int textY = y + (height - 8) / 2;
        if (!text.isEmpty()) {
            context.method_25303(textRenderer(), text, x + 4, textY, editable ? 0xE0E0E0 : 0x707070);
        } else if (placeholder != null) {
            context.method_25303(textRenderer(), placeholder.getString(), x + 4, textY, 0x707070);
        }
    }
}
