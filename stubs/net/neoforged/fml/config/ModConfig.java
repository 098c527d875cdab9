// Stand-in for NeoForge's ModConfig: a registered config, of one type.
package net.neoforged.fml.config;

public class ModConfig {
    public enum Type {
        COMMON
    }
}
