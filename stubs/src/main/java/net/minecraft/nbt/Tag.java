// Stand-in for the host (Minecraft/NeoForge): an NBT element that can stand in a list or compound.
package net.minecraft.nbt;

public interface Tag {
    int TAG_COMPOUND = 10;
}
