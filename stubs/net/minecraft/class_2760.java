// Stand-in for Minecraft's BlockHalf (Yarn: block.enums.BlockHalf).
package net.minecraft;

public enum class_2760 {
    BOTTOM, field_12617
}
