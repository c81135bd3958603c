/*
 * Draws the fire place menu on one 256 by 256 background, with the title and inventory labels
 * placed to match the slots laid out by FirePlaceContainer, and hovered-item tooltips drawn last.
 */
package com.welradex.isthisindustry.client.screen;

import com.welradex.isthisindustry.Isthisindustry;
import com.welradex.isthisindustry.common.containers.FirePlaceContainer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

import org.jetbrains.annotations.NotNull;

/**
 * Screen for the fire place. It draws its own background texture.
 */
public class FirePlaceScreen extends AbstractContainerScreen<FirePlaceContainer> {
    private static final ResourceLocation BACKGROUND = Isthisindustry.resource("textures/gui/fire_place/bg.png");

    public FirePlaceScreen(FirePlaceContainer container, Inventory inv, Component title) {
        super(container, inv, title);
        this.imageWidth = 256;
        this.imageHeight = 256;
        // The title at y 50 sits above the input and output slots at y 75, and the inventory label
        // at y 120 sits nine pixels above the first player row at y 129, all from x 48.
        this.titleLabelX = 48;
        this.titleLabelY = 50;
        this.inventoryLabelX = 48;
        this.inventoryLabelY = 120;
    }

    @Override
    public void render(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        super.render(guiGraphics, mouseX, mouseY, partialTicks);
        this.renderTooltip(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
        // Copies the texture's top-left imageWidth by imageHeight region, here the whole 256 by
        // 256 image, to the frame's corner.
        guiGraphics.blit(BACKGROUND, leftPos, topPos, 0, 0, imageWidth, imageHeight);
    }
}
