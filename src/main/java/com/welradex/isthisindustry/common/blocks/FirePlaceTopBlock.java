package com.welradex.isthisindustry.common.blocks;

import com.welradex.tomatolib.common.block.ExtendedBlock;

/**
 * The upper half of the fire place, placed and removed by FirePlaceBlock.
 */
public class FirePlaceTopBlock extends ExtendedBlock {
    public FirePlaceTopBlock(Properties properties) {
        super(properties);
    }
}
