// Stand-in for the host (Minecraft/NeoForge): what a particle effect is made of.
package net.minecraft.core.particles;

public interface ParticleOptions { }
