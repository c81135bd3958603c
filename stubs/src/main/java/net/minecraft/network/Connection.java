// Stand-in for the host (Minecraft/NeoForge): the network connection a packet came through (the stand-in has none).
package net.minecraft.network;

public class Connection { }
