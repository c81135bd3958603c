/*
 * Registers the mod's creative tab, handing it the item and block registers and a supplier for the
 * icon, so the circuit item is fetched only when the icon is built.
 */
package com.welradex.isthisindustry.common.reg;

import com.welradex.tomatolib.common.reg.TomatoCreativeTab;

import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;

public class CreativeTabReg {

    public static final TomatoCreativeTab CREATIVE_MODE_TABS = new TomatoCreativeTab("isthisindustry");

    public static void register(IEventBus bus) {
        CREATIVE_MODE_TABS.register(bus, ItemReg.ITEMS, BlockReg.BLOCKS,
                () -> new ItemStack(ItemReg.MAKESHIFT_CIRCUIT.get())
        );
    }

}
