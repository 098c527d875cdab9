// Stand-in for Minecraft's AlwaysSelectedEntryListWidget (Yarn: client.gui.widget.AlwaysSelectedEntryListWidget):
// rows laid out from the list's top, one per item height, centred at the row width; no scrolling.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_4280<E extends class_4280.class_4281<E>> extends class_339 {
    private final int itemHeight;
    private final List<E> children = new ArrayList<>();
    private E selected;
    private E focused;

    public class_4280(class_310 client, int width, int height, int y, int itemHeight) {
        super(0, y, width, height, class_2561.method_43470(""));
        this.itemHeight = itemHeight;
    }

    protected int method_25321(E entry) {
        children.add(entry);
        return children.size() - 1;
    }

    public List<E> method_25396() {
        return children;
    }

    public void method_25313(E entry) {
        selected = entry;
    }

    public E method_25334() {
        return selected;
    }

    public E method_25336() {
        return focused;
    }

    public class_364 method_25399() {
        return method_25336();
    }

    /**
     * Returns the full list width, where Minecraft's list gives rows a fixed default width of 220.
     */
    public int method_25322() {
        return field_22758;
    }

    private int rowLeft() {
        return x + field_22758 / 2 - method_25322() / 2;
    }

    /** The row under the mouse, or null. */
    public E rowAt(double mouseX, double mouseY) {
        // There is no scrolling or top margin here, so row i starts exactly at y + i * itemHeight,
        // where Minecraft also offsets rows by a margin and the scroll amount.
        if (mouseY < y || mouseY >= y + height || mouseX < rowLeft() || mouseX >= rowLeft() + method_25322()) return null;
        int index = (int) ((mouseY - y) / itemHeight);
        return index < children.size() ? children.get(index) : null;
    }

    /** Selects the row under the mouse, then hands it the click; the row gets focus if it takes it. */
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        E row = rowAt(mouseX, mouseY);
        if (row == null) return false;
        method_25313(row);
        if (!row.method_25402(mouseX, mouseY, button)) return false;
        focused = row;
        return true;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        E hovered = rowAt(mouseX, mouseY);
        for (int i = 0; i < children.size() && y + i * itemHeight < y + height; i++) {
            E row = children.get(i);
            row.method_25343(context, i, y + i * itemHeight, rowLeft(), method_25322(), itemHeight,
                    mouseX, mouseY, row == hovered, delta);
        }
    }

    public abstract static class class_4281<E extends class_4281<E>> implements class_364 {
        public abstract class_2561 method_37006();

        public abstract void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight,
                int mouseX, int mouseY, boolean hovered, float tickDelta);
    }
}
