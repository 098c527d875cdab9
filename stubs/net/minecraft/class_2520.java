// Stand-in for Minecraft's NbtElement (Yarn: nbt.NbtElement): a compound or a list here.
package net.minecraft;

public interface class_2520 {
}
