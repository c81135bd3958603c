/*
 * Holds the collision and outline shapes of the mod's machine blocks as static VoxelShape
 * constants. Each shape is a union of axis-aligned boxes built through a private helper.
 */
package com.welradex.isthisindustry.common.BlockShapes;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockShapes {
    /**
     * Block.box takes coordinates in sixteenths of a block (0 to 16) and scales them to block
     * units, so 16.0 is one full block edge.
     */
    private static VoxelShape box(double pMinX, double pMinY, double pMinZ, double pMaxX, double pMaxY, double pMaxZ) {
        return Block.box(pMinX, pMinY, pMinZ, pMaxX, pMaxY, pMaxZ);
    }

    /**
     * Four 1x1 corner posts 14 high, a rim on all four sides from y 8 to 14, and a 1-pixel-thick
     * plate from y 10 to 11 filling the space inside the rim.
     */
    public static final VoxelShape SIEVE_SHAPE = Shapes.or(box(15.0, 0.0, 15.0, 16.0, 14.0, 16.0), box(0.0, 0.0, 0.0, 1.0, 14.0, 1.0), box(15.0, 0.0, 0.0, 16.0, 14.0, 1.0), box(0.0, 0.0, 15.0, 1.0, 14.0, 16.0), box(1.0, 8.0, 15.0, 15.0, 14.0, 16.0), box(1.0, 8.0, 0.0, 15.0, 14.0, 1.0), box(0.0, 8.0, 1.0, 1.0, 14.0, 15.0), box(15.0, 8.0, 1.0, 16.0, 14.0, 15.0), box(1.0, 10.0, 1.0, 15.0, 11.0, 15.0));
    /**
     * A 2-thick base slab and a 2-thick top slab joined by four 2x2 corner posts, with an 8x8
     * block 3 high sitting on the base and another hanging under the top.
     */
    public static final VoxelShape MAKESHIFT_SHAPE = Shapes.or(box(0.0, 0.0, 0.0, 16.0, 2.0, 16.0), box(4.0, 2.0, 4.0, 12.0, 5.0, 12.0), box(4.0, 11.0, 4.0, 12.0, 14.0, 12.0), box(0.0, 14.0, 0.0, 16.0, 16.0, 16.0), box(0.0, 2.0, 0.0, 2.0, 14.0, 2.0), box(14.0, 2.0, 0.0, 16.0, 14.0, 2.0), box(0.0, 2.0, 14.0, 2.0, 14.0, 16.0), box(14.0, 2.0, 14.0, 16.0, 14.0, 16.0));
    public static final VoxelShape MAKESHIFT_DRILL_TOP_SHAPE = Shapes.or(box(0.0, 0.0, 14.0, 16.0, 16.0, 16.0), box(0.0, 0.0, 1.0, 2.0, 4.0, 14.0), box(14.0, 0.0, 1.0, 16.0, 4.0, 14.0), box(0.0, 4.0, 2.0, 16.0, 16.0, 14.0), box(7.0, 1.0, 6.0, 9.0, 4.0, 8.0), box(5.0, 0.0, 4.0, 11.0, 1.0, 10.0));
    /**
     * Identical to MAKESHIFT_DRILL_MACHINE_SHAPE except for the last box, an 8x8x8 block from
     * (4,4,3) to (12,12,11) in the middle of the frame.
     */
    public static final VoxelShape MAKESHIFT_DRILL_MACHINE_SHAPE_ORE = Shapes.or(box(0.0, 0.0, 0.0, 16.0, 4.0, 14.0), box(0.0, 0.0, 14.0, 16.0, 16.0, 16.0), box(3.0, 4.0, 2.0, 13.0, 6.0, 3.0), box(3.0, 4.0, 3.0, 4.0, 6.0, 11.0), box(12.0, 4.0, 3.0, 13.0, 6.0, 11.0), box(3.0, 4.0, 11.0, 13.0, 6.0, 12.0), box(0.0, 4.0, 1.0, 2.0, 16.0, 14.0), box(14.0, 4.0, 1.0, 16.0, 16.0, 14.0), box(7.0, 14.0, 6.0, 9.0, 15.0, 8.0), box(6.0, 15.0, 5.0, 10.0, 16.0, 9.0), box(4.0, 4.0, 3.0, 12.0, 12.0, 11.0));
    public static final VoxelShape MAKESHIFT_DRILL_MACHINE_SHAPE = Shapes.or(box(0.0, 0.0, 0.0, 16.0, 4.0, 14.0), box(0.0, 0.0, 14.0, 16.0, 16.0, 16.0), box(3.0, 4.0, 2.0, 13.0, 6.0, 3.0), box(3.0, 4.0, 3.0, 4.0, 6.0, 11.0), box(12.0, 4.0, 3.0, 13.0, 6.0, 11.0), box(3.0, 4.0, 11.0, 13.0, 6.0, 12.0), box(0.0, 4.0, 1.0, 2.0, 16.0, 14.0), box(14.0, 4.0, 1.0, 16.0, 16.0, 14.0), box(7.0, 14.0, 6.0, 9.0, 15.0, 8.0), box(6.0, 15.0, 5.0, 10.0, 16.0, 9.0));
}
