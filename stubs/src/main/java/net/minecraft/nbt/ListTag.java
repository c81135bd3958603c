// Stand-in for the host (Minecraft/NeoForge): an NBT list.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag { }
