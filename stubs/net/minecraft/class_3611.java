// Stand-in for Minecraft's Fluid (Yarn: fluid.Fluid): its tick rate.
package net.minecraft;

public class class_3611 {
    private final int tickRate;

    public class_3611(int tickRate) {
        this.tickRate = tickRate;
    }

    public int method_15789(class_1936 world) {
        return tickRate;
    }
}
