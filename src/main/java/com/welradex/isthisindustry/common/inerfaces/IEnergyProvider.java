package com.welradex.isthisindustry.common.inerfaces;

/**
 * Marker interface with no methods; implementing it adds no behaviour.
 */
public interface IEnergyProvider {
    /*
      Energy provider to distribute it to consumers
     */
}
