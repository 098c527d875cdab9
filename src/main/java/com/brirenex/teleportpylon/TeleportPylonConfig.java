/*
 * Declares three common config settings on one spec, built once in a static initializer, and
 * registers that spec under the mod id through the Forge config API port. The static accessors
 * return the current value of each setting from the registered config.
 */
package com.brirenex.teleportpylon;

import fuzs.forgeconfigapiport.fabric.api.neoforge.v4.NeoForgeConfigRegistry;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public final class TeleportPylonConfig {
    public static final ModConfigSpec SPEC;

    public static final ModConfigSpec.BooleanValue SHARED_NETWORK;
    public static final ModConfigSpec.BooleanValue TELEPORT_COMPANIONS;
    public static final ModConfigSpec.DoubleValue COMPANION_RADIUS;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        SHARED_NETWORK = builder
                .comment(" When true, every player shares one teleport network and can travel to any placed pylon.",
                        " When false, a player only sees their own pylons plus any shared with them via '/pylon share <player>'.")
                .define("sharedNetwork", false);

        TELEPORT_COMPANIONS = builder
                .comment(" When true, a player's tamed companions within companionRadius are brought along on teleport.")
                .define("teleportCompanions", true);

        // The range check keeps the radius between 1 and 128 blocks, with 16 as the default.
        COMPANION_RADIUS = builder
                .comment(" How close (in blocks) a companion must be to the player to be brought along.")
                .defineInRange("companionRadius", 16.0, 1.0, 128.0);

        // Building must come after every define call, since the finished spec holds only the
        // values defined before it.
        SPEC = builder.build();
    }

    private TeleportPylonConfig() {
    }

    public static void load() {
        // The spec is registered as a common config.
        NeoForgeConfigRegistry.INSTANCE.register(TeleportPylon.MODID, ModConfig.Type.COMMON, SPEC);
    }

    public static boolean sharedNetwork() {
        return SHARED_NETWORK.get();
    }

    public static boolean teleportCompanions() {
        return TELEPORT_COMPANIONS.get();
    }

    public static double companionRadius() {
        return COMPANION_RADIUS.get();
    }
}
