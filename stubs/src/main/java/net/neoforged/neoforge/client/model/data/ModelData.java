// Stand-in for the host (Minecraft/NeoForge): extra data for block models (always empty here).
package net.neoforged.neoforge.client.model.data;

public final class ModelData {
    public static final ModelData EMPTY = new ModelData();

    private ModelData() { }
}
