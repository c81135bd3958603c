// Replacement for the tomatolib library: the data component type register of a mod.
package com.welradex.tomatolib.common.reg;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.jetbrains.annotations.NotNull;

public class TomatoComponents {
    private final DeferredRegister<DataComponentType<?>> dataComponents;

    public TomatoComponents(@NotNull String modid) {
        dataComponents = DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, modid);
    }

    /**
     * Callers add their component types here directly.
     */
    public DeferredRegister<DataComponentType<?>> getDATA_COMPONENTS() {
        return dataComponents;
    }

    public void register(@NotNull IEventBus bus) {
        dataComponents.register(bus);
    }
}
