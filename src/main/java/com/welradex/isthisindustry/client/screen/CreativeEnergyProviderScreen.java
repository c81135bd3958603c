/*
 * Builds the creative energy provider's screen: BetterScreen gets the background texture and the
 * menu's block position, the frame is fixed at 256 by 256, and one energy tab bound to this screen
 * is added.
 */
package com.welradex.isthisindustry.client.screen;

import com.welradex.isthisindustry.Isthisindustry;
import com.welradex.isthisindustry.client.screen.elements.tabs.EnergyTab;
import com.welradex.isthisindustry.common.containers.CreativeEnergyProviderContainer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

import org.jetbrains.annotations.NotNull;

/**
 * Screen for the creative energy provider: the background and the energy tab, which reads the
 * block entity at the container's position.
 */
public class CreativeEnergyProviderScreen extends BetterScreen<CreativeEnergyProviderContainer> {

    public CreativeEnergyProviderScreen(CreativeEnergyProviderContainer container, Inventory inv, Component title) {
        super(
                container,
                inv,
                title,
                Isthisindustry.resource("textures/gui/creative_energy_provider/bg.png"),
                container.pos
        );

        this.imageWidth = 256;
        this.imageHeight = 256;
        // Labels sit relative to the frame's corner: x 48 lines up with the player slots, and y
        // 120 is nine pixels above the first inventory row at y 129.
        this.inventoryLabelX = 48;
        this.inventoryLabelY = 120;

        addTab(new EnergyTab<CreativeEnergyProviderScreen>().setScreen(this));
    }

    @Override
    public void render(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        super.render(guiGraphics, mouseX, mouseY, partialTicks);
        // Drawn after super.render so the tooltip lies on top of everything else.
        this.renderTooltip(guiGraphics, mouseX, mouseY);
    }
}
