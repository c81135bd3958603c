// Stand-in for the host (Minecraft/NeoForge): records each single block drawn and where.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.client.model.data.ModelData;

public class BlockRenderDispatcher {
    /** A unit block drawn through pose: it spans (x, y, z) to (x + sx, y + sy, z + sz). */
    public record Drawn(BlockState state, PoseStack.Pose pose) {}

    public final List<Drawn> drawn = new ArrayList<>();

    public void renderSingleBlock(BlockState state, PoseStack poseStack, MultiBufferSource buffer, int light, int overlay,
                                  ModelData modelData, RenderType renderType) {
        drawn.add(new Drawn(state, poseStack.last()));
    }
}
