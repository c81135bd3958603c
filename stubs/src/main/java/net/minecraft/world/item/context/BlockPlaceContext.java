// Stand-in for the host (Minecraft/NeoForge): a block item's use on a block face, placing against that face.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
    private final BlockPos placePos;

    public BlockPlaceContext(UseOnContext context) {
        super(context);
        this.placePos = context.getClickedPos().relative(context.getClickedFace());
    }

    /** Where the block goes: the place next to the clicked face. */
    @Override
    public BlockPos getClickedPos() { return placePos; }
}
