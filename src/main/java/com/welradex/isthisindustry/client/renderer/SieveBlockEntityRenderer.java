/*
 * Draws the block being sifted inside a sieve as a slab that sinks as work advances, and draws
 * nothing while the sieve holds no sand. The slab's height is one minus the progress fraction, so
 * a progress of 0.25 gives a slab 0.75 tall.
 */
package com.welradex.isthisindustry.client.renderer;

import com.welradex.isthisindustry.common.blockEntity.SieveBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.client.model.data.ModelData;

import org.jetbrains.annotations.NotNull;

public class SieveBlockEntityRenderer implements BlockEntityRenderer<SieveBlockEntity> {

    public SieveBlockEntityRenderer(BlockEntityRendererProvider.Context ignoredContext) {}

    @Override
    public void render(SieveBlockEntity blockEntity, float partialTicks,
                       @NotNull PoseStack poseStack, @NotNull MultiBufferSource bufferSource,
                       int combinedLight, int combinedOverlay) {
        boolean hasSand = blockEntity.getHasSand();
        // This returns before the push, so no pose is left unbalanced when the sieve is empty.
        if (!hasSand) return;

        float progress = blockEntity.getProgressFraction();

        poseStack.pushPose();

        // Pozice & velikost dní bloku
        poseStack.translate(0.0625, .75, .0625);
        // After the translate, a unit cube maps to 0.0625 to 0.9625 on x and z, and on y from 0.75
        // up to 0.75 plus (1 - progress). At progress 0 its top sits at 1.75, and at progress 1 it
        // flattens to zero height.
        poseStack.scale(0.9f, 1 - progress, 0.9f);

        Block blockToRender = blockEntity.getKindOfBlock();

        // Render bloku
        Minecraft.getInstance().getBlockRenderer()
                .renderSingleBlock(
                        blockToRender.defaultBlockState(),
                        poseStack,
                        bufferSource,
                        combinedLight,
                        combinedOverlay,
                        ModelData.EMPTY,
                        RenderType.solid()
                );

        poseStack.popPose();
    }

    @Override
    public boolean shouldRenderOffScreen(@NotNull SieveBlockEntity blockEntity) {
        // Returning true turns off culling by the sieve's own bounds, so the slab still draws when
        // that cell is outside the view.
        return true;
    }
}
