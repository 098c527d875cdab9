// Stand-in for Minecraft's ParticleEffect (Yarn: particle.ParticleEffect): a particle type by id.
package net.minecraft;

public record class_2394(class_2960 id) {
}
