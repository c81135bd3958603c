// Replacement for the tomatolib library: the creative tab of a mod.
package com.welradex.tomatolib.common.reg;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.jetbrains.annotations.NotNull;

public class TomatoCreativeTab {
    private final String modid;
    private final DeferredRegister<CreativeModeTab> tabs;

    public TomatoCreativeTab(@NotNull String modid) {
        this.modid = modid;
        tabs = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, modid);
    }

    /**
     * One tab, titled by the key "item_group.<modid>". It lists the item register's entries once
     * each, in registration order; block items are among them, since TomatoBlock puts them there,
     * so blocks registered without an item are left out and the block register needs no pass.
     */
    public void register(@NotNull IEventBus bus, @NotNull TomatoItem items, @NotNull TomatoBlock blocks, @NotNull Supplier<ItemStack> icon) {
        tabs.register("main", () -> CreativeModeTab.builder()
                .icon(icon)
                .title(Component.translatable("item_group." + modid))
                .displayItems((parameters, output) -> items.items.getEntries().forEach(item -> output.accept(item.get())))
                .build());
        tabs.register(bus);
    }
}
