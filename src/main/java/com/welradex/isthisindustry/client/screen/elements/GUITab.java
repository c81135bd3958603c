package com.welradex.isthisindustry.client.screen.elements;

import com.welradex.isthisindustry.client.screen.BetterScreen;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

/**
 * A tab shown in BetterScreen's tab box. Its x and y are relative to the corner BetterScreen
 * passes to render, so the inherited tryCollision takes coordinates relative to that corner too.
 */
public class GUITab<T extends BetterScreen<?>> extends BaseElement {
    protected T screen;

    public GUITab(int x, int y, int w, int h, ResourceLocation surface) {
        super(x, y, w, h, surface);
    }

    public GUITab<T> setScreen(T screen) {
        this.screen = screen;
        return this;
    }

    public void render(@NotNull GuiGraphics guiGraphics, int x, int y) {
        guiGraphics.blit(surface, x + this.x, y + this.y, 0.0F, 0.0F, w, h, w, h);
    }
}
