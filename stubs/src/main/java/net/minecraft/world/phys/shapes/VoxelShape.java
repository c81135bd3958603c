// Stand-in for the host (Minecraft/NeoForge): a block's outline as a list of boxes (in block units).
package net.minecraft.world.phys.shapes;

import java.util.List;

public class VoxelShape {
    public final List<double[]> boxes;

    VoxelShape(List<double[]> boxes) { this.boxes = boxes; }
}
