// Stand-in for Minecraft's DataFixTypes (Yarn: datafixer.DataFixTypes).
package net.minecraft;

public enum class_4284 {
    field_45079
}
