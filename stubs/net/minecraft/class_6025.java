// Stand-in for Minecraft's Tameable (Yarn: entity.Tameable).
package net.minecraft;

import java.util.UUID;

import org.jetbrains.annotations.Nullable;

public interface class_6025 {
    @Nullable
    UUID method_6139();
}
