/*
 * Abstract container screen that draws a background, a title plate sized to the title text and an
 * optional tab box, then draws registered buttons and the current tab on top. Subclasses register
 * buttons and tabs through the add methods. On a click, buttons are checked first, then the tab
 * box, which cycles tabIndex; any other click goes to normal slot handling. render and
 * mouseClicked share the tabs list and tabIndex: one shows the tab at that index and the other
 * advances it.
 */
package com.welradex.isthisindustry.client.screen;

import com.welradex.isthisindustry.Isthisindustry;
import com.welradex.isthisindustry.client.screen.elements.GUIButton;
import com.welradex.isthisindustry.client.screen.elements.GUITab;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

import org.jetbrains.annotations.NotNull;

public abstract class BetterScreen<T extends AbstractContainerMenu> extends AbstractContainerScreen<T> {
    private final List<GUIButton> buttons = new ArrayList<>();
    /**
     * Package-visible list; render shows only the entry at tabIndex, so clicking the tab box steps
     * through the tabs one at a time.
     */
    final List<GUITab<? extends BetterScreen<T>>> tabs = new ArrayList<>();
    /**
     * Index into tabs of the visible tab; mouseClicked advances it and wraps it back to zero.
     */
    public int tabIndex = 0;
    public BlockPos pos;
    private final ResourceLocation BACKGROUND;

    /**
     * Offsets of the title plate and label from the screen's top-left corner at leftPos/topPos.
     */
    protected int title_start_x = 50;
    protected int title_start_y = 35;

    /**
     * Tab box position measured from the right edge of the image; the default -75 places it inside
     * the image, 75 px from that edge.
     */
    protected int tab_start_x = -75;
    protected int tab_start_y = 20;

    private final ResourceLocation TITLE_P1 = Isthisindustry.resource("textures/gui/better/p1.png");
    private final ResourceLocation TITLE_P2 = Isthisindustry.resource("textures/gui/better/p2.png");
    private final ResourceLocation TITLE_P3 = Isthisindustry.resource("textures/gui/better/p3.png");

    private final ResourceLocation TAB_BG = Isthisindustry.resource("textures/gui/better/tab_bg.png");

    public BetterScreen(T menu, Inventory playerInventory, Component title, ResourceLocation background, BlockPos pos) {
        super(menu, playerInventory, title);
        this.pos = pos;
        this.BACKGROUND = background;
    }

    protected void addButton(int x, int y, int w, int h, ResourceLocation surface) {
        buttons.add(new GUIButton(x, y, w, h, surface));
    }

    protected void addButton(GUIButton button) {
        buttons.add(button);
    }

    protected <I extends GUITab<? extends BetterScreen<T>>> void addTab(I tab) {
        tabs.add(tab);
    }

    @Override
    protected void renderBg(@NotNull GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        guiGraphics.blit(BACKGROUND, leftPos, topPos, 0, 0, imageWidth, imageHeight);
        // Middle strip width is the title text width plus one pixel of padding per side, e.g. a 40
        // px title gives 42 px, so the right cap starts at title_start_x + 45.
        int width = font.width(title) + 2;
        guiGraphics.blit(TITLE_P1, leftPos + title_start_x, topPos + title_start_y, 0.0F, 0.0F, 3, 11, 3, 11);
        // The 1 px wide texture is drawn across the whole middle width between the two 3 px caps.
        guiGraphics.blit(TITLE_P2, leftPos + title_start_x + 3, topPos + title_start_y, 0.0F, 0.0F, width, 11, 1, 11);
        guiGraphics.blit(TITLE_P3, leftPos + title_start_x + 3 + width, topPos + title_start_y, 0.0F, 0.0F, 3, 11, 3, 11);

        // Tab background is drawn only when at least one tab exists, matching the checks in render
        // and mouseClicked.
        if (!tabs.isEmpty()) {
            guiGraphics.blit(TAB_BG, leftPos + imageWidth + tab_start_x, topPos + tab_start_y, 0.0F, 0.0F, 20, 20, 20, 20);
        }
    }

    @Override
    public void render(@NotNull GuiGraphics guiGraphics, int x, int y, float partialTick) {
        // Base render runs first, so buttons and the tab are drawn over the background, slots and
        // labels.
        super.render(guiGraphics, x, y, partialTick);
        for (GUIButton button : buttons) {
            button.render(guiGraphics);
            // Buttons are tested with raw screen mouse coordinates.
            if (button.tryCollision(x, y)) {
                button.renderOnHover(guiGraphics, font, x, y);
            }
        }

        if (!tabs.isEmpty()) {
            GUITab<?> tabToRender = tabs.get(tabIndex);

            // Tab content is inset 2 px inside the 20x20 tab background; its hit test gets mouse
            // coordinates relative to that inset origin.
            int tX = leftPos + imageWidth + tab_start_x + 2;
            int tY = topPos + tab_start_y + 2;
            tabToRender.render(guiGraphics, tX, tY);
            if (tabToRender.tryCollision(x - tX, y - tY)) {
                tabToRender.renderOnHover(guiGraphics, font, x, y);
            }
        }
    }

    @Override
    public boolean mouseClicked(double x, double y, int button) {
        // The first button hit handles the click and returns, so later overlapping buttons and
        // slot clicks are skipped.
        for (GUIButton buttonGUI : buttons) {
            if (buttonGUI.tryCollision((int) x, (int) y)) {
                buttonGUI.onActivate();
                return true;
            }
        }

        if (!tabs.isEmpty()) {
            int tX = leftPos + imageWidth + tab_start_x;
            int tY = topPos + tab_start_y;
            // Click area is the whole 20x20 background without the inset, and both edges count as
            // inside.
            boolean collide = x >= tX && x <= tX + 20 && y >= tY && y <= tY + 20;
            if (collide) {
                tabIndex++;
                // Wrap around: with three tabs, index 2 advances to 3, which exceeds 2, so it
                // resets to 0.
                if (tabIndex > tabs.size() - 1) {
                    tabIndex = 0;
                }
                return true;
            }
        }

        // Clicks that no button or tab handled go to the container screen for slot interaction.
        return super.mouseClicked(x, y, button);
    }

    @Override
    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Coordinates here are relative to leftPos/topPos; the text starts 4 px into the plate,
        // just past the 3 px left cap.
        guiGraphics.drawString(font, title, title_start_x + 3 + 1, title_start_y + 3, 0x404040, false);
        guiGraphics.drawString(font, playerInventoryTitle, inventoryLabelX, inventoryLabelY, 0x404040, false);
    }
}
