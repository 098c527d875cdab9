// Stand-in for Minecraft's BedBlock (Yarn: block.BedBlock): a plain block the host can place.
package net.minecraft;

public class class_2244 extends class_2248 {
    public class_2244(class_4970.class_2251 settings) {
        super(settings);
    }
}
