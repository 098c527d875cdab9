// Stand-in for Minecraft's Screen (Yarn: client.gui.screen.Screen): widgets added in init, drawn in
// order; a click goes to the first child that takes it, which then has focus.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    private final List<class_339> children = new ArrayList<>();
    private class_364 focused;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /** Host: what setScreen does to a screen it shows: sizes it, clears its widgets, runs init. */
    public void open(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22789 = width;
        this.field_22790 = height;
        this.field_22793 = client.textRenderer;
        children.clear();
        focused = null;
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_339> T method_37063(T child) {
        children.add(child);
        return child;
    }

    public List<class_339> method_25396() {
        return children;
    }

    public class_364 method_25399() {
        return focused;
    }

    public void method_25395(class_364 focused) {
        this.focused = focused;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 child : method_25396()) child.method_25394(context, mouseX, mouseY, delta);
    }

    public boolean method_25421() {
        return true;
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_339 child : method_25396()) {
            if (child.method_25402(mouseX, mouseY, button)) {
                method_25395(child);
                return true;
            }
        }
        return false;
    }

    /** Host: characters typed; they go to the focused element when it is a text field. */
    public void type(String chars) {
        if (focused instanceof class_342 field) field.type(chars);
    }
}
