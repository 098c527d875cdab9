// Stand-in host's example steps (not part of the mod): Screen.
package standin;

import com.brirenex.teleportpylon.PylonType;
import com.brirenex.teleportpylon.TeleportPylon;

import java.nio.file.Path;

import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.minecraft.class_1747;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3222;
import net.minecraft.class_437;
import net.minecraft.server.MinecraftServer;

final class ExampleScreen {
    private ExampleScreen() {
    }

    static void run(Path gameDir, MinecraftServer server, class_3222 player) throws Exception {
        System.out.println("== Screen (own world: the list shows five rows)");
        class_3222 alice = new MinecraftServer(gameDir.resolve("screen-world")).addPlayer("Alice");
        class_310.method_1551().connect(alice);
        class_2338 home = new class_2338(0, 64, 0);
        alice.placeBlock((class_1747) TeleportPylon.pylonItem(PylonType.OAK), home);
        alice.placeBlock((class_1747) TeleportPylon.pylonItem(PylonType.SAND), new class_2338(30, 64, 0));
        alice.setSpawnPoint(class_1937.OVERWORLD, new class_2338(5, 64, 5));
        alice.useBlock(home);
        show("1. Alice uses a pedestal; the payload opens the menu");
        row(0);
        screen().type("Home");
        show("2. She clicks row 1 (focusing the name box), types Home");
        click("Rename");
        show("3. Rename; the reply reopens");
        row(2);
        show("4. Bed row clicked");
        row(1);
        click("Hide");
        click("Show hidden");
        show("5. Hide row 2; the reply reopens; Show hidden");
        row(1);
        click("Travel");
        System.out.println("6. Row 2, Travel: screen " + screen() + ", Alice at " + alice.method_23317() + " " + alice.method_23318());
        var pearl = BlockEntityRendererRegistry.render(alice.method_37908().getBlockEntity(home), 0).rendered.get(0);
        var m = pearl.matrix();
        System.out.printf("7. Pearl over row 1: %s, %s, at %.2f %.3f %.2f, scale %.2f, turned %.1f deg%n", pearl.stack(),
                pearl.mode(), m.m30(), m.m31(), m.m32(), Math.hypot(m.m00(), m.m20()), Math.toDegrees(Math.atan2(m.m20(), m.m00())));
    }

    private static class_437 screen() {
        return class_310.method_1551().screen();
    }

    private static void row(int i) {
        screen().method_25402(160, 47 + 22 * i, 0);
    }

    private static void click(String label) {
        var w = screen().method_25396().stream().filter(b -> b.message().getString().equals(label)).findAny().get();
        screen().method_25402(w.x + 1, w.y + 1, 0);
    }

    private static void show(String step) {
        class_332 c = new class_332();
        screen().method_25394(c, 0, 0, 0);
        System.out.println(step + ":\n   " + String.join(" | ",
                c.drawn.stream().map(t -> t.text() + (t.color() == 0xA0A0A0 ? " (grey)" : "")).toList()));
    }
}
