// Stand-in for the host (Minecraft/NeoForge): the direction a packet travels.
package net.minecraft.network.protocol;

public enum PacketFlow { SERVERBOUND, CLIENTBOUND }
