// Stand-in for Minecraft's MapColor (Yarn: block.MapColor).
package net.minecraft;

public record class_3620(int id) {
}
