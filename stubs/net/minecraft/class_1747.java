// Stand-in for Minecraft's BlockItem (Yarn: item.BlockItem): places its block in vanilla order.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
    }

    public class_2248 getBlock() {
        return block;
    }

    /** getPlacementState, setBlockState(pos, state, 3), then onPlaced; false where it can't go. */
    public boolean place(class_1750 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        if (!world.method_8320(pos).method_45474()) {
            return false;
        }
        class_2680 state = block.method_9605(context);
        if (state == null || !world.method_8652(pos, state, 3)) {
            return false;
        }
        block.method_9567(world, pos, state, context.player(), context.stack());
        return true;
    }
}
