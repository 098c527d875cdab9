/*
 * Registers the /pylon share and /pylon unshare commands, each taking one player argument, and
 * routes both to setShare with a flag choosing grant or revoke. setShare reads the executing
 * player, refuses a target that is that same player, then changes the persistent share set in
 * PylonNetworkData and reports back.
 */
package com.brirenex.teleportpylon;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * Commands for sharing your own pylons with another player, or revoking that access.
 */
public final class PylonCommands {
    private PylonCommands() {
    }

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("pylon")
                .then(class_2170.method_9247("share")
                        .then(class_2170.method_9244("player", class_2186.method_9305())
                                .executes(ctx -> setShare(ctx.getSource(), class_2186.method_9315(ctx, "player"), true))))
                .then(class_2170.method_9247("unshare")
                        .then(class_2170.method_9244("player", class_2186.method_9305())
                                .executes(ctx -> setShare(ctx.getSource(), class_2186.method_9315(ctx, "player"), false)))));
    }

    /**
     * Returns 1 when the share state was applied or already matched, and 0 only for a self-target.
     */
    private static int setShare(class_2168 source, class_3222 target, boolean share) throws CommandSyntaxException {
        class_3222 self = source.method_9207();
        // Players are compared by UUID, so a self-target stops here and leaves the stored data
        // untouched.
        if (self.method_5667().equals(target.method_5667())) {
            source.method_9213(class_2561.method_43470("You already have access to your own pylons."));
            return 0;
        }
        PylonNetworkData data = PylonNetworkData.get(self.method_51469());
        if (share) {
            // A repeat share or unshare changes nothing in the data, yet the success message below
            // is still sent.
            data.share(self.method_5667(), target.method_5667());
            source.method_9226(() -> class_2561.method_43470("Shared your pylons with " + target.method_7334().getName() + "."), false);
        } else {
            data.unshare(self.method_5667(), target.method_5667());
            source.method_9226(() -> class_2561.method_43470("Stopped sharing your pylons with " + target.method_7334().getName() + "."), false);
        }
        // The change is stored even when the network is shared with everyone, but visibleTo
        // ignores shares in that mode.
        if (TeleportPylonConfig.sharedNetwork()) {
            source.method_9226(() -> class_2561.method_43470("Note: the pylon network is currently shared with everyone, so this only matters if that changes."), false);
        }
        return 1;
    }
}
