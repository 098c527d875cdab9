// Stand-in for Minecraft's FluidState (Yarn: fluid.FluidState).
package net.minecraft;

import java.util.Set;

public record class_3610(class_3611 fluid, boolean falling) {
    public boolean method_15767(Set<class_3611> tag) {
        return tag.contains(fluid);
    }

    /** The block this fluid leaves behind when the block holding it is removed. */
    public class_2680 blockState() {
        return (fluid == class_3612.field_15910 ? class_2246.WATER : class_2246.AIR).method_9564();
    }
}
