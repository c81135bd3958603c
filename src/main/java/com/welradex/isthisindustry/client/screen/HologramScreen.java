/*
 * A container screen for a hologram block that lists the item cost of its target blueprint block
 * and offers a build button. The constructor looks up the block entity at the container's position
 * in the client level. Rendering the button, its hover text and click handling all depend on that
 * lookup having succeeded. A press counts the player's main inventory against each cost on the
 * client, and if every cost is covered it asks the server to build by sending the hologram's
 * origin position.
 */
package com.welradex.isthisindustry.client.screen;

import com.welradex.isthisindustry.Isthisindustry;
import com.welradex.isthisindustry.common.blockEntity.HologramBlockEntity;
import com.welradex.isthisindustry.common.containers.HologramContainer;
import com.welradex.isthisindustry.common.inerfaces.IBlueprint;
import com.welradex.isthisindustry.client.screen.elements.GUIButton;
import com.welradex.isthisindustry.common.network.RequestBuildHologramPayload;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.network.PacketDistributor;

import org.jetbrains.annotations.NotNull;

public class HologramScreen  extends AbstractContainerScreen<HologramContainer> {

    private static final ResourceLocation BACKGROUND = Isthisindustry.resource("textures/gui/hologram/bg.png");
    private static final ResourceLocation HAMMER = Isthisindustry.resource("textures/gui/hologram/hammer.png");

    /**
     * This stays null when the client has no level or finds no block entity at container.pos. In
     * that case no button is drawn and clicks skip it.
     */
    private HologramBlockEntity blockEntity;
    private GUIButton buildButton;

    public HologramScreen(HologramContainer container, Inventory inv, Component title) {
        super(container, inv, title);

        this.imageWidth = 256;
        this.imageHeight = 256;
        this.titleLabelX = 48;
        this.titleLabelY = 50;
        this.inventoryLabelX = 48;
        this.inventoryLabelY = 120;

        if (Minecraft.getInstance().level != null) {
            BlockEntity be = Minecraft.getInstance().level.getBlockEntity(container.pos);
            if (be != null) {
                this.blockEntity = ((HologramBlockEntity)be);
            }
        }
    }

    @Override
    protected void init() {
        super.init();

        // The button is created in init because leftPos and topPos are set only there. It is 16 by
        // 16, with its right edge at leftPos + 211 and its top at topPos + 51.
        this.buildButton = new GUIButton(this.leftPos + 211 - 16, this.topPos + 51, 16, 16, HAMMER) {
            @Override
            public void renderOnHover(@NotNull GuiGraphics guiGraphics, @NotNull Font font, int x, int y) {
                super.renderOnHover(guiGraphics, font, x, y);
                MutableComponent text = Component.translatable("title.isthisindustry.hologram.build");

                guiGraphics.renderTooltip(font, text, x, y);
            }
        };
        buildButton.setOnClick(this::tryAndBuild);
    }

    /**
     * This runs only through the button, which mouseClicked activates only when blockEntity is
     * set, so blockEntity is non-null here.
     */
    private void tryAndBuild() {
        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null) return;

        Block block = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(blockEntity.getTargetBlock()));

        // Only a blueprint block is built, as render lists a cost only for one.
        if (!(block instanceof IBlueprint blueprint)) return;

        // Each cost entry is checked against the whole main inventory list, comparing item type
        // only. A cost of 10 with stacks of 6 and 5 totals 11 and passes. A shortfall in any entry
        // stops the request and shows a message.
        for (ItemStack cost : blueprint.blueprintCost()) {
            int owned = 0;
            for (ItemStack stack : player.getInventory().items) {
                if (stack.getItem() == cost.getItem()) {
                    owned += stack.getCount();
                }
            }
            if (owned < cost.getCount()) {
                player.displayClientMessage(getError("missing_items"), true);
                return;
            }
        }

        // Only the origin position is sent; the client-side count above decides whether the
        // request goes out at all.
        PacketDistributor.sendToServer(new RequestBuildHologramPayload(blockEntity.getOriginBlockPos()));
    }

    @Override
    public void render(@NotNull GuiGraphics guiGraphics, int x, int y, float partialTick) {
        super.render(guiGraphics, x, y, partialTick);

        if (this.blockEntity != null) {
            this.buildButton.render(guiGraphics);

            Block block = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(blockEntity.getTargetBlock()));
            if (block instanceof IBlueprint blueprint) {
                // Cost lines start at leftPos + 45, topPos + 60, and each one sits a font line
                // height below the last.
                int X = this.leftPos + 45; int Y = this.topPos + 60;
                for (ItemStack itemStack : blueprint.blueprintCost()) {
                    MutableComponent text = ((MutableComponent) itemStack.getDisplayName());
                    // Each line reads the item's display name followed by a colon and the count,
                    // drawn in dark grey without a shadow.
                    text.append(": " +itemStack.getCount());
                    guiGraphics.drawString(this.font, text, X, Y, 0x404040, false);

                    Y += this.font.lineHeight;
                }
            }

            // The hover text is drawn after the cost lines so it appears over them.
            if (this.buildButton.tryCollision(x, y)) {
                this.buildButton.renderOnHover(guiGraphics, this.font, x, y);
            }
        }
        // This sits outside the null check, so slot tooltips still show when there is no block
        // entity.
        super.renderTooltip(guiGraphics, x, y);
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        guiGraphics.blit(BACKGROUND, leftPos, topPos, 0, 0, imageWidth, imageHeight);
    }

    @Override
    protected void renderLabels(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY) {
        super.renderLabels(guiGraphics, mouseX, mouseY);
    }

    private Component getError(String name) {
        return Component.translatable("error.isthisindustry.hologram." + name);
    }

    @Override
    public boolean mouseClicked(double x, double y, int button) {
        // A click on the button, drawn only with a block entity, is consumed here and never
        // reaches the container's slot handling.
        if (this.blockEntity != null && buildButton.tryCollision((int) x, (int) y)) {
            this.buildButton.onActivate();
            return true;
        }

        // Any other click goes to the container's default handling.
        return super.mouseClicked(x, y, button);
    }
}
