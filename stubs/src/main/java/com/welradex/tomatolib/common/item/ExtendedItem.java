// Replacement for the tomatolib library: the base class of the mod's items.
package com.welradex.tomatolib.common.item;

import net.minecraft.world.item.Item;

/**
 * An Item that adds nothing and passes its properties straight through.
 */
public class ExtendedItem extends Item {
    public ExtendedItem(Properties properties) {
        super(properties);
    }
}
