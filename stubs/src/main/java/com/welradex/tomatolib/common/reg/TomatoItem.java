// Replacement for the tomatolib library: the item register of a mod.
package com.welradex.tomatolib.common.reg;

import java.util.function.Function;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.jetbrains.annotations.NotNull;

public class TomatoItem {
    /**
     * Package-visible: TomatoBlock adds block items here and TomatoCreativeTab lists the entries.
     */
    final DeferredRegister<Item> items;

    public TomatoItem(@NotNull String modid) {
        items = DeferredRegister.create(Registries.ITEM, modid);
    }

    public void register(@NotNull IEventBus bus) {
        items.register(bus);
    }

    /**
     * A plain item with default properties.
     */
    public DeferredHolder<Item, Item> registerItem(@NotNull String id) {
        return registerItem(id, Item::new, new Item.Properties());
    }

    /**
     * The factory runs with the given properties once the item registry fires.
     */
    public DeferredHolder<Item, Item> registerItem(@NotNull String id, @NotNull Function<Item.Properties, Item> factory, @NotNull Item.Properties properties) {
        return items.register(id, () -> factory.apply(properties));
    }
}
