// Stand-in for Minecraft's Element (Yarn: client.gui.Element): something on a screen that can take a click.
package net.minecraft;

public interface class_364 {
    /** Returns true when the element takes the click. */
    default boolean method_25402(double mouseX, double mouseY, int button) {
        return false;
    }
}
