// Stand-in for the host (Minecraft/NeoForge): mod bus event where payload types are registered.
package net.neoforged.neoforge.network.event;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class RegisterPayloadHandlersEvent extends Event implements IModBusEvent {
    /** One protocol version in the stand-in, so the version is not checked. */
    public PayloadRegistrar registrar(String version) { return new PayloadRegistrar(); }
}
