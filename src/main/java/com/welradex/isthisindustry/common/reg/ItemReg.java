/*
 * Creates the mod's item entries through a TomatoItem registrar bound to the "isthisindustry"
 * namespace and keeps a DeferredHolder for each one in a static field. register(modBus) first
 * hooks the registrar to the mod event bus and then assigns every holder, so until it has run all
 * holder fields are null.
 */
package com.welradex.isthisindustry.common.reg;

import com.welradex.isthisindustry.common.items.BlueprintItem;
import com.welradex.tomatolib.common.reg.TomatoItem;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;

public class ItemReg {
    /**
     * Shared registrar; each registerItem call below adds one entry under this namespace, so the
     * string ids passed there must be unique within it.
     */
    public static final TomatoItem ITEMS = new TomatoItem("isthisindustry");

    /**
     * Components
     */
    public static DeferredHolder<Item, Item> COPPER_WIRE;
    public static DeferredHolder<Item, Item> IRON_WIRE;
    public static DeferredHolder<Item, Item> IRON_CORE;
    public static DeferredHolder<Item, Item> CAPACITOR;
    public static DeferredHolder<Item, Item> TRANSFORMER;
    public static DeferredHolder<Item, Item> SILICON;
    public static DeferredHolder<Item, Item> ENERGY_CORE;
    public static DeferredHolder<Item, Item> MAKESHIFT_CIRCUIT;
    public static DeferredHolder<Item, Item> TRANSISTOR;
    public static DeferredHolder<Item, Item> DIODE;
    public static DeferredHolder<Item, Item> RESISTOR;
    public static DeferredHolder<Item, Item> LED;

    /** Materials */
    public static DeferredHolder<Item, Item> QUARTZ_SAND_DUST;
    public static DeferredHolder<Item, Item> FIRECLAY;
    public static DeferredHolder<Item, Item> RAW_FIREBRICK;
    public static DeferredHolder<Item, Item> FIREBRICK;
    public static DeferredHolder<Item, Item> RAW_TIN;
    public static DeferredHolder<Item, Item> RAW_URANIUM;

    /** Misc */
    public static DeferredHolder<Item,Item> BLUEPRINT;

    /**
     * Assigns the holders as a side effect, so any code that reads these fields before this call
     * sees null rather than a holder.
     */
    public static void register(IEventBus modBus) {
        ITEMS.register(modBus);

        COPPER_WIRE = ITEMS.registerItem("copper_wire");
        IRON_WIRE = ITEMS.registerItem("iron_wire");
        IRON_CORE = ITEMS.registerItem("iron_core");
        CAPACITOR = ITEMS.registerItem("capacitor");
        TRANSFORMER = ITEMS.registerItem("transformer");
        SILICON = ITEMS.registerItem("silicon");
        ENERGY_CORE = ITEMS.registerItem("energy_core");
        MAKESHIFT_CIRCUIT = ITEMS.registerItem("makeshift_circuit");
        TRANSISTOR = ITEMS.registerItem("transistor");
        DIODE = ITEMS.registerItem("diode");
        RESISTOR = ITEMS.registerItem("resistor");
        LED = ITEMS.registerItem("led");

        QUARTZ_SAND_DUST = ITEMS.registerItem("quartz_sand_dust");
        FIRECLAY = ITEMS.registerItem("fireclay");
        RAW_FIREBRICK = ITEMS.registerItem("raw_firebrick");
        FIREBRICK = ITEMS.registerItem("firebrick");
        RAW_TIN = ITEMS.registerItem("raw_tin");
        RAW_URANIUM = ITEMS.registerItem("raw_uranium");

        // Unlike the plain entries above, the blueprint is built by the BlueprintItem constructor
        // from the given factory and a default Item.Properties.
        BLUEPRINT = ITEMS.registerItem("blueprint",BlueprintItem::new,new Item.Properties());
    }
}
