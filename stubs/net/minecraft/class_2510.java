// Stand-in for Minecraft's StairsBlock (Yarn: block.StairsBlock): facing, half, shape, waterlogged.
package net.minecraft;

public class class_2510 extends class_2248 {
    public static final class_2769<class_2350> field_11571 = new class_2769<>("facing", class_2350.field_11043);
    public static final class_2769<class_2760> field_11572 = new class_2769<>("half", class_2760.BOTTOM);
    public static final class_2769<class_2778> field_11565 = new class_2769<>("shape", class_2778.field_12710);

    /**
     * No placement state is overridden, so placed stairs always take the default state, whereas
     * Minecraft's stairs face the player and take the clicked half.
     */
    public class_2510(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11571, field_11572, field_11565, class_2741.field_12508);
    }
}
