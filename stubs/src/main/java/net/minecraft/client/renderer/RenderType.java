// Stand-in for the host (Minecraft/NeoForge): a render layer.
package net.minecraft.client.renderer;

public class RenderType {
    private static final RenderType SOLID = new RenderType();

    public static RenderType solid() {
        return SOLID;
    }
}
