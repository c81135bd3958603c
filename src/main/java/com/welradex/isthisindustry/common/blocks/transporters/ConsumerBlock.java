package com.welradex.isthisindustry.common.blocks.transporters;

import com.welradex.isthisindustry.common.blocks.EnergyBlock;

/**
 * Adds nothing to EnergyBlock; the network fills the energy of consumers from its providers.
 */
public class ConsumerBlock extends EnergyBlock {

    public ConsumerBlock(Properties properties) {
        super(properties);
    }

}
