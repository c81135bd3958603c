/*
 * Draws the drill machine's 256x256 GUI on top of BetterScreen, which is given the background
 * texture and the container's block position, and adds an energy tab bound to this screen. Each
 * frame, the background pass lets BetterScreen draw first and then overlays a 45x13 progress
 * strip. render finishes with item tooltips so they sit above everything else.
 */
package com.welradex.isthisindustry.client.screen;

import com.welradex.isthisindustry.Isthisindustry;
import com.welradex.isthisindustry.client.screen.elements.tabs.EnergyTab;
import com.welradex.isthisindustry.common.containers.MakeshiftDrillMachineContainer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

import org.jetbrains.annotations.NotNull;

public class MakeshiftDrillMachineScreen extends BetterScreen<MakeshiftDrillMachineContainer> {
    private static final ResourceLocation PROGRESS = Isthisindustry.resource("textures/gui/makeshift_drill_machine/progress.png");

    public MakeshiftDrillMachineScreen(MakeshiftDrillMachineContainer container, Inventory inv, Component title) {
        super(
                container,
                inv,
                title,
                Isthisindustry.resource("textures/gui/makeshift_drill_machine/bg.png"),
                container.pos
        );
        
        // These are set in the constructor, before the screen is initialised, so the centred
        // leftPos and topPos are worked out from 256x256.
        this.imageWidth = 256;
        this.imageHeight = 256;
        this.inventoryLabelX = 48;
        this.inventoryLabelY = 120;
        this.pos = container.pos;

        // setScreen links the tab back to this screen before addTab registers it.
        addTab(
                new EnergyTab<MakeshiftDrillMachineScreen>().setScreen(this)
        );
    }

    @Override
    public void render(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        super.render(guiGraphics, mouseX, mouseY, partialTicks);
        // Tooltips are drawn after super.render so the background and slots cannot cover them.
        this.renderTooltip(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
        super.renderBg(guiGraphics, partialTicks, mouseX, mouseY);

        int x = this.leftPos;
        int y = this.topPos;

        // The progress bar is always drawn at full width
        int progress = 45;
        // The whole 45x13 texture is drawn 100 px right and 78 px down from the GUI's top-left
        // corner.
        guiGraphics.blit(
                PROGRESS,
                x + 100,
                y + 78,
                0,
                0,
                progress,
                13,
                45,
                13
        );
    }

    @Override
    protected void renderLabels(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY) {
        super.renderLabels(guiGraphics, mouseX, mouseY);
    }
}
