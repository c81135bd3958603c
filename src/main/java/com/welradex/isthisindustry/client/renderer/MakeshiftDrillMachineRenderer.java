/*
 * Draws a half-size copy of the block being drilled inside a makeshift drill machine, using that
 * block's default state and the solid render type. Nothing is drawn unless the block entity
 * reports an ore and returns a non-null drilling block.
 */
package com.welradex.isthisindustry.client.renderer;

import com.welradex.isthisindustry.common.blockEntity.MakeshiftDrillMachineBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.client.model.data.ModelData;

import org.jetbrains.annotations.NotNull;

public class MakeshiftDrillMachineRenderer implements BlockEntityRenderer<MakeshiftDrillMachineBlockEntity> {

    public MakeshiftDrillMachineRenderer(BlockEntityRendererProvider.Context context) {}

    @Override
    public void render(@NotNull MakeshiftDrillMachineBlockEntity blockEntity,
                       float partialTicks,
                       @NotNull PoseStack poseStack,
                       @NotNull MultiBufferSource bufferSource,
                       int combinedLight,
                       int combinedOverlay) {
        // Both guards must pass before the pose stack is touched, so an early return never leaves
        // a pushed pose behind.
        if (!blockEntity.hasAnOre() ) return;
        Block blockDrilling = blockEntity.getBlockDrilling();
        if (blockDrilling == null) return;

        // The push and pop keep the translate and scale local, so later renders in the same frame
        // get an unchanged pose.
        poseStack.pushPose();

        // Pozice & velikost dní bloku
        poseStack.translate(0.25, 0.25, 0.1875);
        // The scale is applied after the move, so the unit block spans 0.25 to 0.75 on x and y and
        // 0.1875 to 0.6875 on z of the machine's cell.
        poseStack.scale(0.5f, 0.5f, 0.5f);

        // Render bloku
        Minecraft.getInstance().getBlockRenderer()
                .renderSingleBlock(
                        blockDrilling.defaultBlockState(),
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
    public boolean shouldRenderOffScreen(@NotNull MakeshiftDrillMachineBlockEntity blockEntity) {
        // Returning false leaves the usual culling by the block's own bounds in place.
        return false;
    }
}
