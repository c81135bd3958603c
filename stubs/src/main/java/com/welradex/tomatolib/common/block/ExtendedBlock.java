// Replacement for the tomatolib library: the base class of the mod's blocks.
package com.welradex.tomatolib.common.block;

import net.minecraft.world.level.block.Block;

/**
 * A Block that adds nothing and passes its properties straight through.
 */
public class ExtendedBlock extends Block {
    public ExtendedBlock(Properties properties) {
        super(properties);
    }
}
