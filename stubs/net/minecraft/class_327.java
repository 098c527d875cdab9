// Stand-in for Minecraft's TextRenderer (Yarn: client.font.TextRenderer): 6 px per character.
package net.minecraft;

public final class class_327 {
    public int getWidth(String text) {
        return text.length() * 6;
    }
}
