// Stand-in for Minecraft's MinecraftClient (Yarn: client.MinecraftClient): the one client, which
// may be connected to a server player.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    private class_3222 player;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    /** Joins the server as this player; payloads then travel between the two. */
    public void connect(class_3222 player) {
        this.player = player;
    }

    public class_3222 player() {
        return player;
    }
}
