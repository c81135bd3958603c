package com.welradex.isthisindustry.common.blocks.transporters;

import com.welradex.isthisindustry.common.blocks.EnergyBlock;

/**
 * Adds nothing to EnergyBlock; cables join providers and consumers into one network.
 */
public class CableBlock extends EnergyBlock {

    public CableBlock(Properties properties) {
        super(properties);
    }

}
