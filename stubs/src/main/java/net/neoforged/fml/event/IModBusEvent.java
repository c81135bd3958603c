// Stand-in for the host (Minecraft/NeoForge): marks events posted on the mod bus (the game bus refuses them).
package net.neoforged.fml.event;

public interface IModBusEvent { }
