// Stand-in for the host (Minecraft/NeoForge): a particle showing a block's texture (particles are not simulated).
package net.minecraft.core.particles;

import net.minecraft.world.level.block.state.BlockState;

public class BlockParticleOption implements ParticleOptions {
    public BlockParticleOption(ParticleType<BlockParticleOption> type, BlockState state) { }
}
