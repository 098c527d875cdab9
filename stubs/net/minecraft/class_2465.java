// Stand-in for Minecraft's PillarBlock (Yarn: block.PillarBlock): a log with an axis, Y first.
package net.minecraft;

public class class_2465 extends class_2248 {
    public static final class_2769<class_2350.class_2351> field_11459 = new class_2769<>("axis", class_2350.class_2351.Y);

    public class_2465(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11459);
    }
}
