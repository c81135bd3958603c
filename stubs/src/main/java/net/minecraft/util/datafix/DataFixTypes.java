// Stand-in for the host (Minecraft/NeoForge): the kind of saved data upgraded by the data fixer (no upgrades in the stand-in).
package net.minecraft.util.datafix;

public enum DataFixTypes { }
