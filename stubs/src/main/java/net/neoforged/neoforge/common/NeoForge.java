// Stand-in for the host (Minecraft/NeoForge): the game event bus.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.IModBusEvent;

public final class NeoForge {
    /** Refuses listeners for (and posts of) mod bus events. */
    public static final IEventBus EVENT_BUS = BusBuilder.builder().checkTypesOnDispatch().classChecker(type -> {
        if (IModBusEvent.class.isAssignableFrom(type))
            throw new IllegalArgumentException(type.getName() + " is a mod bus event and cannot be used on the game bus");
    }).build();
}
