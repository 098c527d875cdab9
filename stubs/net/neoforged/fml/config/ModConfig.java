// Stand-in for NeoForge's ModConfig: which mod's spec was registered, and as what type.
package net.neoforged.fml.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public class ModConfig {
    public final Type type;
    public final ModConfigSpec spec;
    public final String modId;

    public ModConfig(Type type, ModConfigSpec spec, String modId) {
        this.type = type;
        this.spec = spec;
        this.modId = modId;
    }

    public enum Type {
        COMMON
    }
}
