// Stand-in for Minecraft's MinecraftClient (Yarn: client.MinecraftClient): the one client, which
// may be connected to a server player, and the screen it shows (GUI size 320 x 240).
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public final class_327 textRenderer = new class_327();
    private class_3222 player;
    private class_437 screen;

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

    /** Host: the screen shown, or null. */
    public class_437 screen() {
        return screen;
    }

    public void method_1507(class_437 screen) {
        this.screen = screen;
        if (screen != null) screen.open(this, 320, 240);
    }
}
