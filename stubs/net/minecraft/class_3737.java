// Stand-in for Minecraft's Waterloggable (Yarn: block.Waterloggable): a marker here.
package net.minecraft;

public interface class_3737 {
}
