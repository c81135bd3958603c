// Stand-in for the host (Minecraft/NeoForge): the particle kinds the mod uses.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final ParticleType<BlockParticleOption> FALLING_DUST = new ParticleType<>();
}
