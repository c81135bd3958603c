/*
 * Clickable GUI element whose action is a replaceable Runnable; it defaults to a no-op, so
 * activating a button with no action set does nothing.
 */
package com.welradex.isthisindustry.client.screen.elements;

import net.minecraft.resources.ResourceLocation;

public class GUIButton extends BaseElement {
    private Runnable onClick = () -> {};

    public GUIButton(int x, int y, int w, int h, ResourceLocation surface) {
        super(x, y, w, h, surface);
    }

    public void onActivate() {
        onClick.run();
    }

    public void setOnClick(Runnable onClick) {
        this.onClick = onClick;
    }
}
