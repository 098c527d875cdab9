// Stand-in for Minecraft's ShapeContext (Yarn: block.ShapeContext).
package net.minecraft;

public interface class_3726 {
}
