/*
 * Drives the teleport pylon menu through the host's client and server, for Alice, Bob and a pet.
 * The menu tests set up pylons, names, hidden flags and spawn points, then click and type into the
 * open screen. They check the text in a freshly rendered frame and where Alice and her pet end up.
 * Helpers find widgets by exact label and tell list rows from the empty-list message by where the
 * text is drawn. The last test reads the pylon renderer's floating pearl from its transformation
 * matrix.
 */
package com.brirenex.teleportpylon.client;

import static org.junit.jupiter.api.Assertions.*;

import com.brirenex.teleportpylon.HostTestBase;
import com.brirenex.teleportpylon.PylonType;
import com.brirenex.teleportpylon.TeleportMenuHelper;
import com.brirenex.teleportpylon.TeleportPylon;
import com.brirenex.teleportpylon.TeleportPylonBlockEntity;

import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.minecraft.TameableAnimal;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_332.DrawnText;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_4286;
import net.minecraft.class_437;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_811;
import net.minecraft.class_918.RenderedItem;

import org.junit.jupiter.api.Test;

class PylonScreenTest extends HostTestBase {
    /**
     * Exact row texts for the pylons at A and B: the label, two spaces, the coordinates, two
     * spaces, then the dimension in brackets.
     */
    private static final String OW = "minecraft:overworld", HOME = "Home  0, 64, 0  (Overworld)", GRASS = "Grass Pylon  20, 64, 0  (Overworld)";
    private static final class_2338 A = new class_2338(0, 64, 0), B = new class_2338(20, 64, 0), C = new class_2338(20, 70, 0);

    private static class_437 screen() {
        return class_310.method_1551().screen();
    }

    /**
     * Renders the current screen into a fresh draw context, so the result holds the text of that
     * one frame only.
     */
    private static List<DrawnText> drawn() {
        class_332 c = new class_332();
        screen().method_25394(c, 0, 0, 0);
        return c.drawn;
    }

    /** The list rows, or with row false the empty-list message. */
    private static List<String> rows(boolean row) {
        // Rows are the texts drawn at x 16 and the empty-list message is the text at y 56; the
        // title at (115, 14) matches neither.
        return drawn().stream().filter(t -> row ? t.x() == 16 : t.y() == 56).map(DrawnText::text).toList();
    }

    private static class_339 widget(String label) {
        // Gives null when no widget has exactly this label, which showHidden relies on.
        return screen().method_25396().stream().filter(w -> w.message().getString().equals(label)).findFirst().orElse(null);
    }

    private static boolean enabled(String label) {
        return widget(label).field_22763;
    }

    private static String name() {
        return ((class_342) widget("Pylon name")).method_1882();
    }

    private static void click(String label) {
        screen().method_25402(widget(label).x + 1, widget(label).y + 1, 0);
    }

    private static void clickRow(int i) {
        // Hits row i at y 47 + 22·i, so row 1 is clicked at y 69, four pixels below its text at y
        // 65.
        screen().method_25402(160, 47 + 22 * i, 0);
    }

    private static void showHidden(boolean on) {
        // The toggle is labelled with what it will do, so clicking only when the wanted label is
        // shown reaches that state from either starting state.
        String label = on ? "Show hidden" : "Hide hidden";
        if (widget(label) != null) click(label);
    }

    private void place(class_2338... positions) {
        for (class_2338 p : positions) alice.placeBlock(item(PylonType.GRASS), p);
    }

    @Test
    void menuListsRowsAndHiddenOnesGreyAfterTheToggle() {
        place(A, B);
        TeleportMenuHelper.rename(alice, OW, A, "Home");
        TeleportMenuHelper.setHidden(alice, OW, B, true);
        showHidden(false);
        assertTrue(drawn().contains(new DrawnText("Teleport Pylons", 115, 14, 0xFFFFFF)));
        assertEquals(List.of(HOME), rows(true));
        click("Show hidden");
        // Once shown, a hidden row is drawn in grey with a [hidden] suffix.
        assertTrue(drawn().contains(new DrawnText(GRASS + "  [hidden]", 16, 65, 0xA0A0A0)));
        click("Hide hidden");
        assertEquals(1, rows(true).size());
    }

    @Test
    void labelsNameUnnamedPylonsDimensionsAndTheBed() {
        place(A);
        server.method_3847(class_1937.NETHER).method_8652(B, TeleportPylon.block(PylonType.NETHERRACK).method_9564(), 3);
        server.method_3847(class_1937.END).method_8652(C, TeleportPylon.block(PylonType.END_STONE).method_9564(), 3);
        alice.setSpawnPoint(class_5321.method_29179(class_7924.field_41223, class_2960.method_60655("mymod", "caves")), A);
        TeleportMenuHelper.open(alice);
        // Unnamed pylons read as their type plus Pylon, a modded dimension shows its id, and the
        // bed row has no coordinates and comes last.
        assertEquals(List.of("Grass Pylon  0, 64, 0  (Overworld)", "Netherrack Pylon  20, 64, 0  (Nether)",
                "End Stone Pylon  20, 70, 0  (The End)", "Your bed  (mymod:caves)"), rows(true));
    }

    @Test
    void emptyAndAllHiddenMenusSaySo() {
        TeleportMenuHelper.open(alice);
        showHidden(false);
        assertEquals(List.of("No pylons to travel to yet."), rows(false));
        place(A);
        TeleportMenuHelper.setHidden(alice, OW, A, true);
        // The message tells having no pylons apart from having only hidden ones; with hidden rows
        // shown, no message is drawn.
        assertEquals(List.of("All destinations are hidden."), rows(false));
        click("Show hidden");
        assertEquals(List.of(), rows(false));
    }

    @Test
    void selectingARowEnablesControlsByItsKind() {
        var bob = server.addPlayer("Bob");
        bob.placeBlock(item(PylonType.SAND), B);
        TeleportMenuHelper.rename(bob, OW, B, "Bob's");
        bob.runCommand("pylon share Alice");
        place(A);
        alice.setSpawnPoint(class_1937.OVERWORLD, C);
        TeleportMenuHelper.rename(alice, OW, A, "Home");
        assertFalse(enabled("Travel") || enabled("Rename") || enabled("Hide"));
        clickRow(1);
        assertTrue(enabled("Travel") && enabled("Rename") && enabled("Hide"));
        // Selecting a row copies its name into the field, so typing appends to it: Home becomes
        // Home!.
        screen().type("!");
        assertEquals("Home!", name());
        clickRow(0);
        assertEquals("Bob's", name());
        // A pylon shared by Bob can be travelled to and hidden but not renamed.
        assertTrue(enabled("Travel") && enabled("Hide") && !enabled("Rename"));
        clickRow(2);
        // The bed row has no name and allows only travel, and its field ignores typing.
        assertEquals("", name());
        assertTrue(enabled("Travel") && !enabled("Rename") && !enabled("Hide"));
        click("Pylon name");
        screen().type("x");
        assertEquals("", name());
    }

    @Test
    void travelRenameAndHideReachTheServerWhichReopensTheMenu() {
        place(A, B);
        var pet = new TameableAnimal(alice.method_5667());
        alice.method_37908().spawnEntity(pet);
        TeleportMenuHelper.open(alice);
        showHidden(false);
        if (!((class_4286) widget("Bring companions")).method_20372()) click("Bring companions");
        clickRow(1);
        // A second click on the selected row travels: the screen closes, and Alice and her pet
        // land at x 20.5, y 65, just above the pylon at B.
        clickRow(1);
        assertNull(screen());
        assertEquals(List.of(20.5, 65.0, 65.0), List.of(alice.method_23317(), alice.method_23318(), pet.method_23318()));
        TeleportMenuHelper.open(alice);
        // With companions unticked, the pet stays within 1.5 of x 20.5.
        click("Bring companions");
        clickRow(0);
        click("Travel");
        assertNull(screen());
        assertEquals(0.5, alice.method_23317());
        assertEquals(20.5, pet.method_23317(), 1.5);
        TeleportMenuHelper.open(alice);
        clickRow(0);
        screen().type("Home");
        click("Rename");
        assertEquals(List.of(HOME, GRASS), rows(true));
        clickRow(0);
        click("Hide");
        assertEquals(List.of(GRASS), rows(true));
        click("Show hidden");
        clickRow(0);
        // For a hidden row, the Hide button reads Unhide.
        click("Unhide");
        assertEquals(List.of(HOME, GRASS), rows(true));
        click("Cancel");
        assertNull(screen());
    }

    @Test
    void pearlFloatsHalfSizeBobbingAndTurningPerPosition() {
        place(A, B);
        RenderedItem pearl = render(A);
        var m = pearl.matrix();
        // The pearl is centred in the block, with a translation of 0.5 in x and z.
        assertEquals(List.of(class_1802.field_8634, class_811.field_4319, 0.5f, 0.5f), List.of(pearl.stack().item(), pearl.mode(), m.m30(), m.m32()));
        // For a turn θ about the vertical axis at scale s, m00 = s·cos θ and m20 = s·sin θ, so
        // hypot gives s = 0.5 and angle() recovers θ by atan2.
        assertEquals(0.5, Math.hypot(m.m00(), m.m20()), 1e-5);
        double min = 9, max = 0;
        for (int tick = 0; tick < 130; tick++) {
            float y = render(A).matrix().m31(), angle = angle(A);
            min = Math.min(min, y);
            max = Math.max(max, y);
            alice.method_37908().tick();
            // IEEEremainder folds the difference into ±180, so a steady 2 degrees per tick also
            // passes across the wrap.
            assertEquals(2.0, Math.IEEEremainder(angle(A) - angle, 360), 0.01);
        }
        // Over the 130 sampled ticks, the height bobs over 1.3 ± 0.08.
        assertEquals(1.22, min, 1e-3);
        assertEquals(1.38, max, 1e-3);
        // Pylons at other positions start at other angles.
        assertTrue(Math.abs(Math.IEEEremainder(angle(B) - angle(A), 360)) > 1);
        var unplaced = new TeleportPylonBlockEntity(A, alice.method_37908().method_8320(A));
        // A block entity built directly, rather than taken from the world, draws nothing.
        assertTrue(BlockEntityRendererRegistry.render(unplaced, 0).rendered.isEmpty());
    }

    private RenderedItem render(class_2338 pos) {
        // Takes the first drawn item, so it throws if nothing was drawn.
        return BlockEntityRendererRegistry.render(alice.method_37908().getBlockEntity(pos), 0).rendered.get(0);
    }

    private float angle(class_2338 pos) {
        var m = render(pos).matrix();
        return (float) Math.toDegrees(Math.atan2(m.m20(), m.m00()));
    }
}
