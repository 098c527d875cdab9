/*
 * Shows the destinations received from the server as a selectable list and sends travel, rename
 * and hide requests back as network payloads. Setup creates every control and then calls
 * populateList, which fills the list from the destinations filtered by the static show-hidden
 * toggle and clears the selection. Every selection change passes through DestinationList's
 * override into onRowSelected, which fills the name box and calls refreshControls to enable the
 * buttons that suit the selected entry. Bed entries can be travelled to but cannot be renamed or
 * hidden. Travel closes the screen, while rename and hide leave it open and do not change the
 * local entries.
 */
package com.brirenex.teleportpylon.client;

import com.brirenex.teleportpylon.network.DestinationEntry;
import com.brirenex.teleportpylon.network.RenamePylonPayload;
import com.brirenex.teleportpylon.network.SetPylonHiddenPayload;
import com.brirenex.teleportpylon.network.TeleportSelectPayload;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_4280;
import net.minecraft.class_4286;
import net.minecraft.class_437;
import net.minecraft.class_5244;

import org.jetbrains.annotations.Nullable;

/**
 * The teleport menu. A scrollable list of the player's destinations — pylons
 * plus the bed — with a travel button and a rename box for pylon entries.
 */
public class PylonScreen extends class_437 {

    /**
     * Y of the list's top edge, below the title drawn at y 14.
     */
    private static final int LIST_TOP = 36;
    /**
     * Space left under the list for the control rows: list height is screen height minus 36 minus
     * 108, so a 240-high screen gives a 96-high list ending at y 132, just above the checkbox at
     * 240 − 100 = 140.
     */
    private static final int LIST_BOTTOM_MARGIN = 108;
    /**
     * Character limit applied to the name box during setup.
     */
    private static final int NAME_MAX_LENGTH = 48;

    /** Persists between visits to the menu. */
    private static boolean showHidden = false;

    /** Persists for the session. */
    private static boolean bringCompanions = true;

    /**
     * Not modified here; populateList re-filters this same list each time it runs.
     */
    private final List<DestinationEntry> destinations;

    private DestinationList list;
    private class_342 nameBox;
    private class_4185 travelButton;
    private class_4185 renameButton;
    private class_4185 hideButton;
    private class_4185 showHiddenButton;
    private class_4286 companionsCheckbox;

    public PylonScreen(List<DestinationEntry> destinations) {
        super(class_2561.method_43471("gui.teleportpylon.title"));
        this.destinations = destinations;
    }

    @Override
    protected void method_25426() {
        // Created first because populateList and refreshControls read it; each row is 22 pixels
        // high.
        list = method_37063(new DestinationList(this.field_22787, this.field_22789,
                this.field_22790 - LIST_TOP - LIST_BOTTOM_MARGIN, LIST_TOP, 22));

        // Button rows use two 100-wide columns at centerX − 102 and centerX + 2, which leaves a
        // 4-pixel gap between them.
        int centerX = this.field_22789 / 2;

        // Toggle button on the left of the bottom area
        this.showHiddenButton = method_37063(class_4185.method_46430(showHiddenLabel(), button -> toggleShowHidden())
                .method_46434(centerX - 102, this.field_22790 - 76, 100, 20)
                .method_46431());

        // Hide/unhide button on the right
        this.hideButton = method_37063(class_4185.method_46430(
                        class_2561.method_43471("gui.teleportpylon.hide"), button -> hideSelected())
                .method_46434(centerX + 2, this.field_22790 - 76, 100, 20)
                .method_46431());

        // The box spans centerX − 110 to centerX + 50, and the rename button beside it spans
        // centerX + 55 to centerX + 110.
        this.nameBox = method_37063(new class_342(this.field_22793, centerX - 110, this.field_22790 - 52, 160, 20,
                class_2561.method_43471("gui.teleportpylon.name_hint")));
        this.nameBox.method_1880(NAME_MAX_LENGTH);
        this.nameBox.method_47404(class_2561.method_43471("gui.teleportpylon.name_hint"));

        this.renameButton = method_37063(class_4185.method_46430(
                        class_2561.method_43471("gui.teleportpylon.rename"), button -> renameSelected())
                .method_46434(centerX + 55, this.field_22790 - 52, 55, 20)
                .method_46431());

        // Lets the player choose whether companions come along on teleport
        this.companionsCheckbox = method_37063(class_4286.method_54787(
                        class_2561.method_43471("gui.teleportpylon.bring_companions"), this.field_22793)
                .method_54789(centerX - 102, this.field_22790 - 100)
                .method_54794(bringCompanions)
                .method_54791((checkbox, value) -> bringCompanions = value)
                .method_54788());

        this.travelButton = method_37063(class_4185.method_46430(
                        class_2561.method_43471("gui.teleportpylon.travel"), button -> travelSelected())
                .method_46434(centerX - 102, this.field_22790 - 28, 100, 20)
                .method_46431());

        method_37063(class_4185.method_46430(class_5244.field_24335, button -> this.method_25419())
                .method_46434(centerX + 2, this.field_22790 - 28, 100, 20)
                .method_46431());

        // Must run after every widget exists, because it relabels the toggle and refreshControls
        // touches the name box and all buttons, which are still null before this point.
        populateList();
    }

    /** Rebuilds the list with entries visible under the current toggle state. */
    private void populateList() {
        // Rebuilt from scratch on each toggle, so rows keep source order and hidden entries are
        // dropped unless showHidden is set.
        list.method_25396().clear();
        for (DestinationEntry entry : destinations) {
            if (entry.hidden() && !showHidden) continue;
            list.addDestination(entry);
        }
        // Clearing the selection goes through DestinationList's override, which empties the name
        // box and disables the pylon controls, so no row removed by the filter stays selected.
        list.method_25313(null);
        this.showHiddenButton.method_25355(showHiddenLabel());
        refreshControls();
    }

    /**
     * Flips the static flag shared by every PylonScreen and refilters at once.
     */
    private void toggleShowHidden() {
        showHidden = !showHidden;
        populateList();
    }

    private static class_2561 showHiddenLabel() {
        return class_2561.method_43471(showHidden
                ? "gui.teleportpylon.hide_hidden"
                : "gui.teleportpylon.show_hidden");
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 14, 0xFFFFFF);
        if (list != null && list.method_25396().isEmpty()) {
            // Empty list: if any destination exists it is hidden, so every one
            // of them is hidden, which is worth saying outright
            boolean allHidden = destinations.stream().anyMatch(DestinationEntry::hidden);
            String key = allHidden ? "gui.teleportpylon.all_hidden" : "gui.teleportpylon.empty";
            guiGraphics.method_27534(this.field_22793, class_2561.method_43471(key),
                    this.field_22789 / 2, LIST_TOP + 20, 0xA0A0A0);
        }
    }

    @Override
    public boolean method_25421() {
        return false; // keep the single-player world ticking behind the menu
    }

    /**
     * Returns null when no row is selected, and every action method checks for that.
     */
    private DestinationEntry selectedEntry() {
        DestinationList.Row row = list.method_25334();
        return row == null ? null : row.entry;
    }

    private void onRowSelected(DestinationEntry entry) {
        // Bed entries have no editable name, so the box is blanked instead of showing one.
        this.nameBox.method_1852(entry == null || entry.bed() ? "" : entry.name());
        refreshControls();
    }

    /** Enables and relabels the controls for the current selection. */
    private void refreshControls() {
        // Travel needs any selection, the name box and hide button need a pylon, and rename also
        // needs canRename, so a pylon can be hideable but not renamable.
        DestinationEntry entry = selectedEntry();
        boolean pylonSelected = entry != null && !entry.bed();
        this.travelButton.field_22763 = entry != null;
        this.nameBox.method_1888(pylonSelected);
        this.renameButton.field_22763 = pylonSelected && entry.canRename();
        this.hideButton.field_22763 = pylonSelected;
        // The hide button doubles as unhide: a selected hidden pylon shows the unhide label, and
        // clicking it sends hidden = false.
        this.hideButton.method_25355(class_2561.method_43471(
                pylonSelected && entry.hidden() ? "gui.teleportpylon.unhide" : "gui.teleportpylon.hide"));
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // The row's own click handler has already set the selection by the time this check runs,
        // so selectedEntry sees the clicked row.
        boolean handled = super.method_25402(mouseX, mouseY, button);
        // Clicking a list row should let the player type right away
        if (method_25399() == list) {
            DestinationEntry entry = selectedEntry();
            if (entry != null && !entry.bed()) {
                method_25395(this.nameBox);
            }
        }
        return handled;
    }

    private void travelSelected() {
        DestinationEntry entry = selectedEntry();
        if (entry != null) {
            // The companions flag comes from the checkbox, whose callback also copies it into the
            // static bringCompanions for the next opening.
            ClientPlayNetworking.send(new TeleportSelectPayload(entry.dimensionId(), entry.pos(),
                    entry.bed(), companionsCheckbox.method_20372()));
            // The screen closes only when something was selected; with no selection nothing is
            // sent and the screen stays open.
            method_25419();
        }
    }

    private void renameSelected() {
        DestinationEntry entry = selectedEntry();
        if (entry != null && !entry.bed() && entry.canRename()) {
            // Sends the box text exactly as typed, even when it is empty; the row label and the
            // local entry stay unchanged.
            ClientPlayNetworking.send(new RenamePylonPayload(
                    entry.dimensionId(), entry.pos(), this.nameBox.method_1882()));
        }
    }

    /**
     * Requests the opposite of the entry's current hidden flag; the local entry isn't updated, so
     * the list and the button label keep showing the old state.
     */
    private void hideSelected() {
        DestinationEntry entry = selectedEntry();
        if (entry != null && !entry.bed()) {
            ClientPlayNetworking.send(new SetPylonHiddenPayload(
                    entry.dimensionId(), entry.pos(), !entry.hidden()));
        }
    }

    /**
     * The three vanilla dimension ids get a short English label; any other id is shown as-is.
     */
    private static String dimensionLabel(String dimensionId) {
        return switch (dimensionId) {
            case "minecraft:overworld" -> "Overworld";
            case "minecraft:the_nether" -> "Nether";
            case "minecraft:the_end" -> "The End";
            default -> dimensionId;
        };
    }

    /** The scrollable list of destination entries. */
    private class DestinationList extends class_4280<DestinationList.Row> {

        DestinationList(class_310 minecraft, int width, int height, int top, int itemHeight) {
            super(minecraft, width, height, top, itemHeight);
        }

        void addDestination(DestinationEntry entry) {
            this.method_25321(new Row(entry));
        }

        @Override
        public int method_25322() {
            // Row width is capped at 360 and otherwise leaves 10 pixels on each side: a 300-wide
            // screen gives 280, a 500-wide one gives 360.
            return Math.min(360, this.field_22758 - 20);
        }

        @Override
        public void method_25313(Row entry) {
            // Every selection change, including the null from populateList and row clicks, is
            // forwarded to the screen so the name box and buttons follow it.
            super.method_25313(entry);
            PylonScreen.this.onRowSelected(entry == null ? null : entry.entry);
        }

        @Override
        @Nullable
        public class_364 method_25399() {
            return super.method_25336();
        }

        class Row extends class_4280.class_4281<Row> {
            private final DestinationEntry entry;
            private final String label;
            private long lastClickTime;

            Row(DestinationEntry entry) {
                this.entry = entry;
                // The label is computed once per row; populateList creates new rows each time, so
                // labels are rebuilt whenever the list is refilled.
                this.label = buildLabel(entry);
            }

            private String buildLabel(DestinationEntry entry) {
                // A bed row shows the translated bed text and then its dimension, for example "
                // (Nether)".
                if (entry.bed()) {
                    return class_2561.method_43471("gui.teleportpylon.bed_destination").getString()
                            + "  (" + dimensionLabel(entry.dimensionId()) + ")";
                }
                // An unnamed pylon falls back to the translated block name for its typeId; a pylon
                // named "Home" at 10, 64, -5 in the overworld reads "Home  10, 64, -5
                // (Overworld)".
                String name = entry.name().isEmpty()
                        ? class_2561.method_43471("block.teleportpylon." + entry.typeId()).getString()
                        : entry.name();
                String label = name + "  " + entry.pos().method_10263() + ", " + entry.pos().method_10264() + ", "
                        + entry.pos().method_10260() + "  (" + dimensionLabel(entry.dimensionId()) + ")";
                // The marker can only appear while showHidden is on, because populateList drops
                // hidden rows otherwise.
                if (entry.hidden()) {
                    label += "  " + class_2561.method_43471("gui.teleportpylon.hidden_marker").getString();
                }
                return label;
            }

            @Override
            public class_2561 method_37006() {
                return class_2561.method_43470(this.label);
            }

            @Override
            public void method_25343(class_332 guiGraphics, int index, int top, int left, int width, int height,
                               int mouseX, int mouseY, boolean hovering, float partialTick) {
                // Hidden rows use the same grey as the empty-list message.
                int color = this.entry.hidden() ? 0xA0A0A0 : 0xFFFFFF;
                // Text sits 6 pixels in from the row's left edge and 4 pixels above its vertical
                // middle, so a row at top 40 with height 18 draws at y 45.
                guiGraphics.method_25303(PylonScreen.this.field_22793, this.label, left + 6, top + (height / 2) - 4, color);
            }

            @Override
            public boolean method_25402(double mouseX, double mouseY, int button) {
                // Selects first so that a double-click's travelSelected acts on this row.
                DestinationList.this.method_25313(this);
                // Double-click teleports
                if (class_156.method_658() - this.lastClickTime < 250L) {
                    travelSelected();
                }
                // Recorded after the check so that the comparison uses the previous click.
                this.lastClickTime = class_156.method_658();
                return true;
            }
        }
    }
}
