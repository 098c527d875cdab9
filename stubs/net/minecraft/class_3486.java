// Stand-in for Minecraft's FluidTags (Yarn: registry.tag.FluidTags): a tag is the set of its fluids.
package net.minecraft;

import java.util.Set;

public final class class_3486 {
    public static final Set<class_3611> field_15517 = Set.of(class_3612.field_15910);

    private class_3486() {
    }
}
