// Stand-in for the host (Minecraft/NeoForge): a particle showing a block's texture.
package net.minecraft.core.particles;

import net.minecraft.world.level.block.state.BlockState;

public record BlockParticleOption(ParticleType<BlockParticleOption> getType, BlockState getState) implements ParticleOptions { }
