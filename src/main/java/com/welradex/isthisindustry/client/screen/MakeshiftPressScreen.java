/*
 * Draws the press GUI as a plain container screen, with a 256x256 background and a 26x7 arrow that
 * fills from the left as the menu reports progress. Every frame the background is drawn first,
 * then the arrow is overlaid, and finally tooltips for hovered slots are added. The title and
 * inventory labels are placed by the offsets set in the constructor.
 */
package com.welradex.isthisindustry.client.screen;

import com.welradex.isthisindustry.Isthisindustry;
import com.welradex.isthisindustry.common.containers.MakeshiftPressContainer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;

import org.jetbrains.annotations.NotNull;

public class MakeshiftPressScreen extends AbstractContainerScreen<MakeshiftPressContainer> {
    private static final ResourceLocation BACKGROUND = Isthisindustry.resource("textures/gui/makeshift_press.png");
    private static final ResourceLocation PROGRESS = Isthisindustry.resource("textures/gui/makeshift_press_arrow.png");

    public MakeshiftPressScreen(MakeshiftPressContainer container, Inventory inv, Component title) {
        super(container, inv, title);
        this.imageWidth = 256;
        this.imageHeight = 256;
        // Label offsets are relative to leftPos/topPos, so they move with the centred GUI.
        this.titleLabelX = 127;
        this.titleLabelY = 52;
        this.inventoryLabelX = 48;
        this.inventoryLabelY = 116;
    }

    @Override
    public void render(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        super.render(guiGraphics, mouseX, mouseY, partialTicks);
        this.renderTooltip(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
        int x = this.leftPos;
        int y = this.topPos;

        // With no texture size given, this blit takes the texture to be 256x256, matching the
        // full-size background.
        guiGraphics.blit(
                BACKGROUND,
                this.leftPos,
                this.topPos,
                0,
                0,
                256,
                256
        );

        // The arrow width is the menu's progress scaled to 26 px and rounded up. A progress of 0.5
        // gives 13 px, and any progress above zero shows at least 1 px.
        int progress = Mth.ceil(menu.getProgress() * 26);
        // Only the left progress px of the 26x7 arrow texture are drawn, at offset (126, 80).
        guiGraphics.blit(
                PROGRESS,
                x + 126,
                y + 80,
                0,
                0,
                progress,
                7,
                26,
                7
        );
    }

    @Override
    protected void renderLabels(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY) {
        super.renderLabels(guiGraphics, mouseX, mouseY);
    }
}
