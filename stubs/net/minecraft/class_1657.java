// Stand-in for Minecraft's PlayerEntity (Yarn: entity.player.PlayerEntity).
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_1657 extends class_1309 {
    private final GameProfile profile;

    public class_1657(GameProfile profile) {
        super(profile.getId());
        this.profile = profile;
    }

    public GameProfile method_7334() {
        return profile;
    }
}
