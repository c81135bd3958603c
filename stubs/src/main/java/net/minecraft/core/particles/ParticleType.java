// Stand-in for the host (Minecraft/NeoForge): a kind of particle.
package net.minecraft.core.particles;

public class ParticleType<T extends ParticleOptions> {
    ParticleType() { }
}
