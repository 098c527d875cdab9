// Stand-in for Minecraft's RegistryWrapper (Yarn: registry.RegistryWrapper) and its WrapperLookup.
package net.minecraft;

public interface class_7225 {
    interface class_7874 {
    }
}
