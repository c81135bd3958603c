// Replacement for the tomatolib library: the menu type register of a mod.
package com.welradex.tomatolib.common.reg;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.network.IContainerFactory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.jetbrains.annotations.NotNull;

public class TomatoContainer {
    private final DeferredRegister<MenuType<?>> menus;

    public TomatoContainer(@NotNull String modid) {
        menus = DeferredRegister.create(Registries.MENU, modid);
    }

    public void register(@NotNull IEventBus bus) {
        menus.register(bus);
    }

    /**
     * A menu the client builds from (id, inventory) alone.
     */
    public <T extends AbstractContainerMenu> DeferredHolder<MenuType<?>, MenuType<T>> register(@NotNull String id, @NotNull MenuType.MenuSupplier<T> factory) {
        return menus.register(id, () -> new MenuType<>(factory, FeatureFlags.DEFAULT_FLAGS));
    }

    /**
     * A menu the client builds with the buffer the server wrote when opening it (e.g. a position).
     */
    public <T extends AbstractContainerMenu> DeferredHolder<MenuType<?>, MenuType<T>> register2(@NotNull String id, @NotNull IContainerFactory<T> factory) {
        return menus.register(id, () -> IMenuTypeExtension.create(factory));
    }
}
