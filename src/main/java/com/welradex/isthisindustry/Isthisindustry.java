package com.welradex.isthisindustry;

import com.welradex.isthisindustry.common.reg;
import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

import org.slf4j.Logger;

@Mod(Isthisindustry.MODID)
public class Isthisindustry {
    public static final String MODID = "isthisindustry";
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Registration runs in the constructor so all entries are queued before the mod bus fires its
     * registry events.
     */
    public Isthisindustry(IEventBus modEventBus, ModContainer modContainer)
    {
        // Touching reg runs its static initializers first, which queue every item holder.
        reg.ITEMS.register(modEventBus);
        reg.BLOCKS.register(modEventBus);
        reg.BLOCK_ENTITIES.register(modEventBus);
        reg.ModItemTab.CREATIVE_MODE_TABS.register(modEventBus);

        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

}
