// Stand-in for the host (Minecraft/NeoForge): building block shapes.
package net.minecraft.world.phys.shapes;

import java.util.*;

/**
 * Builds shapes as lists of boxes; or only appends the lists, unlike Minecraft, which merges the
 * shapes.
 */
public class Shapes {
    private static final VoxelShape BLOCK = box(0, 0, 0, 1, 1, 1);

    public static VoxelShape block() { return BLOCK; }

    public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new VoxelShape(List.<double[]>of(new double[]{x1, y1, z1, x2, y2, z2}));
    }

    public static VoxelShape or(VoxelShape first, VoxelShape... others) {
        List<double[]> boxes = new ArrayList<>(first.boxes);
        for (VoxelShape s : others) boxes.addAll(s.boxes);
        return new VoxelShape(List.copyOf(boxes));
    }
}
