// Stand-in for Minecraft's Blocks (Yarn: block.Blocks): the vanilla blocks the mod names, each of the
// kind blocks.txt gives, plus AIR, WATER and RED_BED for the host.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 AIR = register("air", new class_2248(class_4970.class_2251.create().replaceable()));
    /**
     * A plain replaceable block whose fluid is still water; Minecraft's water is a fluid block
     * with a level property.
     */
    public static final class_2248 WATER = register("water", new class_2248(class_4970.class_2251.create().replaceable()) {
        @Override
        protected class_3610 method_9545(class_2680 state) {
            return class_3612.field_15910.method_15729(false);
        }
    });
    /**
     * No facing, part or occupied properties here, which Minecraft's bed has.
     */
    public static final class_2248 RED_BED = register("red_bed", new class_2244(class_4970.class_2251.create()));
    public static final class_2248 field_9988 = leaves("spruce_leaves");
    /**
     * Stained glass is a plain block here, not Minecraft's stained glass block class.
     */
    public static final class_2248 field_9996 = plain("light_gray_stained_glass");
    public static final class_2248 field_9997 = plain("black_stained_glass");
    /**
     * Walls get one property here; Minecraft's walls also carry up and per-side connection
     * properties.
     */
    public static final class_2248 field_10001 = waterloggable("end_stone_brick_wall");
    public static final class_2248 field_10006 = plain("prismarine_bricks");
    /**
     * Slabs get one property here, lacking Minecraft's type property for bottom, top or double.
     */
    public static final class_2248 field_10007 = waterloggable("sandstone_slab");
    public static final class_2248 field_10010 = pillar("dark_oak_log");
    public static final class_2248 field_10012 = stairs("end_stone_brick_stairs");
    /**
     * Fences get one property here, not Minecraft's four side connection properties as well.
     */
    public static final class_2248 field_10020 = waterloggable("spruce_fence");
    public static final class_2248 field_10031 = waterloggable("acacia_slab");
    public static final class_2248 field_10035 = leaves("dark_oak_leaves");
    public static final class_2248 field_10037 = pillar("spruce_log");
    public static final class_2248 field_10049 = plain("yellow_stained_glass");
    public static final class_2248 field_10060 = plain("blue_stained_glass");
    public static final class_2248 field_10064 = waterloggable("end_stone_brick_slab");
    public static final class_2248 field_10071 = waterloggable("spruce_slab");
    public static final class_2248 field_10073 = plain("brown_stained_glass");
    public static final class_2248 field_10087 = plain("white_stained_glass");
    public static final class_2248 field_10098 = leaves("acacia_leaves");
    /**
     * A plain block, not Minecraft's falling block class for sand.
     */
    public static final class_2248 field_10102 = plain("sand");
    /**
     * Plain here; Minecraft's soul sand is its own block class with a lower collision shape.
     */
    public static final class_2248 field_10114 = plain("soul_sand");
    public static final class_2248 field_10119 = waterloggable("oak_slab");
    public static final class_2248 field_10122 = stairs("jungle_stairs");
    public static final class_2248 field_10132 = waterloggable("dark_oak_fence");
    public static final class_2248 field_10135 = plain("prismarine");
    public static final class_2248 field_10142 = stairs("sandstone_stairs");
    public static final class_2248 field_10144 = waterloggable("acacia_fence");
    public static final class_2248 field_10157 = plain("lime_stained_glass");
    public static final class_2248 field_10159 = stairs("nether_brick_stairs");
    public static final class_2248 field_10171 = plain("glowstone");
    public static final class_2248 field_10174 = plain("sea_lantern");
    /**
     * No snowy property here, which Minecraft's grass block has; the same holds for mycelium.
     */
    public static final class_2248 field_10219 = plain("grass_block");
    public static final class_2248 field_10225 = plain("packed_ice");
    public static final class_2248 field_10227 = plain("orange_stained_glass");
    /**
     * Minecraft gives mushroom blocks six side properties; this one and the stem get none.
     */
    public static final class_2248 field_10240 = plain("red_mushroom_block");
    public static final class_2248 field_10244 = pillar("stripped_dark_oak_log");
    public static final class_2248 field_10248 = plain("cyan_stained_glass");
    public static final class_2248 field_10254 = pillar("stripped_jungle_log");
    public static final class_2248 field_10256 = stairs("acacia_stairs");
    public static final class_2248 field_10257 = waterloggable("birch_slab");
    public static final class_2248 field_10266 = plain("nether_bricks");
    public static final class_2248 field_10271 = plain("light_blue_stained_glass");
    public static final class_2248 field_10272 = plain("red_stained_glass");
    public static final class_2248 field_10292 = plain("chiseled_sandstone");
    public static final class_2248 field_10299 = waterloggable("birch_fence");
    public static final class_2248 field_10306 = pillar("jungle_log");
    public static final class_2248 field_10317 = plain("pink_stained_glass");
    public static final class_2248 field_10319 = waterloggable("jungle_fence");
    public static final class_2248 field_10335 = leaves("jungle_leaves");
    public static final class_2248 field_10340 = plain("stone");
    public static final class_2248 field_10350 = stairs("prismarine_stairs");
    public static final class_2248 field_10357 = plain("green_stained_glass");
    public static final class_2248 field_10361 = plain("cut_sandstone");
    public static final class_2248 field_10364 = waterloggable("nether_brick_fence");
    public static final class_2248 field_10366 = pillar("stripped_birch_log");
    public static final class_2248 field_10389 = waterloggable("prismarine_slab");
    public static final class_2248 field_10390 = waterloggable("nether_brick_slab");
    public static final class_2248 field_10399 = plain("purple_stained_glass");
    public static final class_2248 field_10402 = plain("mycelium");
    public static final class_2248 field_10408 = stairs("birch_stairs");
    public static final class_2248 field_10431 = pillar("oak_log");
    public static final class_2248 field_10436 = pillar("stripped_spruce_log");
    public static final class_2248 field_10440 = stairs("stone_stairs");
    public static final class_2248 field_10445 = plain("cobblestone");
    public static final class_2248 field_10454 = waterloggable("stone_slab");
    public static final class_2248 field_10455 = facing("end_rod");
    public static final class_2248 field_10462 = plain("end_stone_bricks");
    public static final class_2248 field_10471 = plain("end_stone");
    public static final class_2248 field_10491 = plain("snow_block");
    public static final class_2248 field_10500 = waterloggable("dark_oak_slab");
    public static final class_2248 field_10503 = leaves("oak_leaves");
    public static final class_2248 field_10511 = pillar("birch_log");
    public static final class_2248 field_10515 = plain("netherrack");
    public static final class_2248 field_10519 = pillar("stripped_oak_log");
    public static final class_2248 field_10530 = waterloggable("prismarine_wall");
    public static final class_2248 field_10533 = pillar("acacia_log");
    public static final class_2248 field_10539 = leaves("birch_leaves");
    public static final class_2248 field_10541 = plain("nether_wart_block");
    public static final class_2248 field_10552 = plain("chiseled_stone_bricks");
    public static final class_2248 field_10555 = plain("gray_stained_glass");
    public static final class_2248 field_10556 = plain("mushroom_stem");
    public static final class_2248 field_10563 = stairs("oak_stairs");
    public static final class_2248 field_10569 = stairs("spruce_stairs");
    public static final class_2248 field_10574 = plain("magenta_stained_glass");
    public static final class_2248 field_10580 = plain("brown_mushroom_block");
    public static final class_2248 field_10616 = stairs("dark_oak_stairs");
    public static final class_2248 field_10617 = waterloggable("jungle_slab");
    public static final class_2248 field_10620 = waterloggable("oak_fence");
    public static final class_2248 field_10622 = pillar("stripped_acacia_log");
    public static final class_2248 field_10625 = waterloggable("cobblestone_wall");
    public static final class_2248 field_10630 = waterloggable("sandstone_wall");
    public static final class_2248 field_22090 = plain("soul_soil");
    public static final class_2248 field_22091 = pillar("basalt");
    public static final class_2248 field_22098 = stairs("crimson_stairs");
    public static final class_2248 field_22099 = stairs("warped_stairs");
    /**
     * Plain here; Minecraft's lantern has hanging and waterlogged properties.
     */
    public static final class_2248 field_22110 = plain("soul_lantern");
    public static final class_2248 field_22111 = pillar("warped_stem");
    public static final class_2248 field_22115 = plain("warped_wart_block");
    public static final class_2248 field_22118 = pillar("crimson_stem");
    public static final class_2248 field_22122 = plain("shroomlight");
    public static final class_2248 field_22128 = waterloggable("crimson_slab");
    public static final class_2248 field_22129 = waterloggable("warped_slab");
    public static final class_2248 field_22132 = waterloggable("crimson_fence");
    public static final class_2248 field_22133 = waterloggable("warped_fence");
    public static final class_2248 field_23151 = pillar("polished_basalt");
    public static final class_2248 field_23861 = stairs("polished_blackstone_stairs");
    public static final class_2248 field_23862 = waterloggable("polished_blackstone_slab");
    public static final class_2248 field_23865 = waterloggable("polished_blackstone_wall");
    public static final class_2248 field_23870 = stairs("blackstone_stairs");
    public static final class_2248 field_23871 = waterloggable("blackstone_wall");
    public static final class_2248 field_23872 = waterloggable("blackstone_slab");
    public static final class_2248 field_23873 = plain("polished_blackstone");
    public static final class_2248 field_23880 = plain("gilded_blackstone");
    public static final class_2248 field_27159 = plain("amethyst_block");
    /**
     * One property only; Minecraft's amethyst cluster has facing and waterlogged.
     */
    public static final class_2248 field_27161 = facing("amethyst_cluster");
    public static final class_2248 field_28888 = pillar("deepslate");
    public static final class_2248 field_28892 = plain("polished_deepslate");
    public static final class_2248 field_28893 = stairs("polished_deepslate_stairs");
    public static final class_2248 field_28894 = waterloggable("polished_deepslate_slab");
    public static final class_2248 field_28895 = waterloggable("polished_deepslate_wall");
    public static final class_2248 field_28900 = plain("deepslate_bricks");
    public static final class_2248 field_28901 = stairs("deepslate_brick_stairs");
    public static final class_2248 field_28902 = waterloggable("deepslate_brick_slab");
    public static final class_2248 field_28903 = waterloggable("deepslate_brick_wall");
    public static final class_2248 field_37545 = pillar("mangrove_log");
    public static final class_2248 field_37548 = pillar("stripped_mangrove_log");
    public static final class_2248 field_37551 = leaves("mangrove_leaves");
    public static final class_2248 field_37561 = stairs("mangrove_stairs");
    public static final class_2248 field_37564 = waterloggable("mangrove_slab");
    public static final class_2248 field_37565 = waterloggable("mangrove_fence");
    public static final class_2248 field_37568 = plain("sculk");
    /**
     * Minecraft's catalyst has a bloom property; this one has none.
     */
    public static final class_2248 field_37570 = plain("sculk_catalyst");
    public static final class_2248 field_40287 = stairs("bamboo_stairs");
    public static final class_2248 field_40290 = waterloggable("bamboo_fence");
    public static final class_2248 field_40292 = waterloggable("bamboo_slab");
    public static final class_2248 field_41072 = pillar("bamboo_block");
    public static final class_2248 field_41073 = pillar("stripped_bamboo_block");
    public static final class_2248 field_42729 = pillar("cherry_log");
    public static final class_2248 field_42731 = leaves("cherry_leaves");
    public static final class_2248 field_42732 = pillar("stripped_cherry_log");
    public static final class_2248 field_42744 = stairs("cherry_stairs");
    public static final class_2248 field_42746 = waterloggable("cherry_slab");
    public static final class_2248 field_42747 = waterloggable("cherry_fence");
    public static final class_2248 field_47035 = plain("tuff_bricks");
    public static final class_2248 field_47036 = waterloggable("tuff_brick_slab");
    public static final class_2248 field_47037 = stairs("tuff_brick_stairs");
    public static final class_2248 field_47038 = waterloggable("tuff_brick_wall");

    private class_2246() {
    }

    private static class_2248 register(String id, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60654(id), block);
    }

    private static class_2248 plain(String id) {
        return register(id, new class_2248(class_4970.class_2251.create()));
    }

    private static class_2248 pillar(String id) {
        return register(id, new class_2465(class_4970.class_2251.create()));
    }

    private static class_2248 stairs(String id) {
        return register(id, new class_2510(class_4970.class_2251.create()));
    }

    private static class_2248 leaves(String id) {
        return register(id, new class_2397(class_4970.class_2251.create()));
    }

    private static class_2248 waterloggable(String id) {
        return register(id, new class_2248(class_4970.class_2251.create()) {
            @Override
            protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
                builder.method_11667(class_2741.field_12508);
            }
        });
    }

    private static class_2248 facing(String id) {
        return register(id, new class_2248(class_4970.class_2251.create()) {
            @Override
            protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
                builder.method_11667(class_2741.field_12525);
            }
        });
    }
}
