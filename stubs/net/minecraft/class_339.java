// Stand-in for Minecraft's ClickableWidget (Yarn: client.gui.widget.ClickableWidget): a box on a
// screen with a message, taking left clicks inside it while active.
package net.minecraft;

public abstract class class_339 implements class_364 {
    public int x;
    public int y;
    public int field_22758;
    public int height;
    public boolean field_22763 = true;
    protected class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.field_22758 = width;
        this.height = height;
        this.message = message;
    }

    public class_2561 message() {
        return message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + field_22758 && mouseY < y + height;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (!field_22763 || button != 0 || !isMouseOver(mouseX, mouseY)) return false;
        onClick();
        return true;
    }

    /** What a click taken by this widget does. */
    protected void onClick() {
    }

    public abstract void method_25394(class_332 context, int mouseX, int mouseY, float delta);

    /** The text renderer widgets draw their labels with. */
    protected static class_327 textRenderer() {
        return class_310.method_1551().textRenderer;
    }
}
