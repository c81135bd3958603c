/*
 * Concrete energy block with no behaviour of its own; placement and removal follow EnergyBlock.
 */
package com.welradex.isthisindustry.common.blocks.transporters;

import com.welradex.isthisindustry.common.blocks.EnergyBlock;

public class ProviderBlock extends EnergyBlock {
    
    public ProviderBlock(Properties properties) {
        super(properties);
    }
    
}
