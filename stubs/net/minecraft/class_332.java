// Stand-in for Minecraft's DrawContext (Yarn: client.gui.DrawContext): records each string drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public record DrawnText(String text, int x, int y, int color) {
    }

    public final List<DrawnText> drawn = new ArrayList<>();

    /** Host: the strings drawn, in order. */
    public List<String> strings() {
        return drawn.stream().map(DrawnText::text).toList();
    }

    /**
     * The text is only recorded with its computed left edge; nothing is rendered.
     */
    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        String s = text.getString();
        drawn.add(new DrawnText(s, centerX - textRenderer.getWidth(s) / 2, y, color));
    }

    public int method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        drawn.add(new DrawnText(text, x, y, color));
        return x + textRenderer.getWidth(text);
    }
}
