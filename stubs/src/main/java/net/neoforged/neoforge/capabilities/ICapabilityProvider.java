// Stand-in for the host (Minecraft/NeoForge): gives an object's capability for a context (e.g. a side).
package net.neoforged.neoforge.capabilities;

@FunctionalInterface
public interface ICapabilityProvider<O, C, T> {
    T getCapability(O object, C context);
}
