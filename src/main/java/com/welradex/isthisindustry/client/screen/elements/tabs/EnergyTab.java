/*
 * Shows a 16x16 energy tab that, when hovered, draws a tooltip with the stored and maximum energy
 * of the block entity at the screen's position. The block entity is looked up in the client level
 * on every hover, so the numbers follow whatever the client currently holds for that position.
 */
package com.welradex.isthisindustry.client.screen.elements.tabs;

import com.welradex.isthisindustry.Isthisindustry;
import com.welradex.isthisindustry.common.blockEntity.ElectricBE;
import com.welradex.isthisindustry.client.screen.BetterScreen;
import com.welradex.isthisindustry.client.screen.elements.GUITab;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jetbrains.annotations.NotNull;

public class EnergyTab<T extends BetterScreen<?>> extends GUITab<T> {


    public EnergyTab(){
        super(0, 0,16, 16, Isthisindustry.resource( "textures/gui/tabs/energy.png"));
    }

    @Override
    public void renderOnHover(@NotNull GuiGraphics guiGraphics, @NotNull Font font, int mouseX, int mouseY){
        super.renderOnHover(guiGraphics, font, mouseX, mouseY);
        ClientLevel level = Minecraft.getInstance().level;
        assert level != null;
        // Looked up again on each hover rather than cached, so the tooltip follows the latest
        // client-side values.
        BlockEntity blockEntity = level.getBlockEntity(screen.pos);
        int energyAmount = 0;
        int maxEnergyAmount = 0;
        // A missing or non-electric block entity leaves both values at 0, so the tooltip reads
        // "0FE / 0FE".
        if(blockEntity instanceof ElectricBE electricBE){
            energyAmount = electricBE.getEnergyStored();
            maxEnergyAmount = electricBE.getMaxEnergyStored();
        }
        guiGraphics.renderTooltip(font, Component.literal(energyAmount+"FE / "+maxEnergyAmount+"FE"), mouseX, mouseY);
    }
}
