// Stand-in for the host (Minecraft/NeoForge): an NBT list.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    @Override
    public int getId() { return TAG_LIST; }

    /** The id of the elements' type (0 while empty). */
    public int getElementType() { return isEmpty() ? 0 : get(0).getId(); }
}
