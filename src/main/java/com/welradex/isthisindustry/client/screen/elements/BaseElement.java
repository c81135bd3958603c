package com.welradex.isthisindustry.client.screen.elements;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

/**
 * A w x h texture drawn whole at (x, y); the surface texture is exactly w x h.
 */
public class BaseElement {
    protected final int x;
    protected final int y;
    protected final int w;
    protected final int h;
    protected final ResourceLocation surface;

    public BaseElement(int x, int y, int w, int h, ResourceLocation surface) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
        this.surface = surface;
    }

    public void render(@NotNull GuiGraphics guiGraphics) {
        guiGraphics.blit(surface, x, y, 0.0F, 0.0F, w, h, w, h);
    }

    /**
     * Inclusive hit box, like the screens' own: true for x..x+w and y..y+h.
     */
    public boolean tryCollision(int x, int y) {
        return x >= this.x && x <= this.x + w && y >= this.y && y <= this.y + h;
    }

    /**
     * No-op default; subclasses draw their tooltip here.
     */
    public void renderOnHover(@NotNull GuiGraphics guiGraphics, @NotNull Font font, int x, int y) {
    }
}
