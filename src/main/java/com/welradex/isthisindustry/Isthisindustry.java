/*
 * Mod entry point that NeoForge builds with the mod event bus and container. The constructor hands
 * the bus to each registry class in turn, then registers the common config spec. The static helper
 * creates identifiers under the mod id.
 */
package com.welradex.isthisindustry;

import com.welradex.isthisindustry.common.reg.BlockEntityReg;
import com.welradex.isthisindustry.common.reg.BlockReg;
import com.welradex.isthisindustry.common.reg.ComponentsReg;
import com.welradex.isthisindustry.common.reg.ContainerReg;
import com.welradex.isthisindustry.common.reg.CreativeTabReg;
import com.welradex.isthisindustry.common.reg.ItemReg;
import com.welradex.isthisindustry.common.reg.RecipeSerializerReg;
import com.welradex.isthisindustry.common.reg.ResearchReg;
import com.mojang.logging.LogUtils;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

import org.slf4j.Logger;

@Mod(Isthisindustry.MODID)
public class Isthisindustry {
    public static final String MODID = "isthisindustry";
    private static final Logger LOGGER = LogUtils.getLogger();
    public Isthisindustry(IEventBus modEventBus, ModContainer modContainer)
    {
        // The creative tab follows this order: ItemReg's items, then the block items that BlockReg
        // and BlockEntityReg add to ItemReg.ITEMS.
        ItemReg.register(modEventBus);
        BlockReg.register(modEventBus);
        BlockEntityReg.register(modEventBus);
        ComponentsReg.register(modEventBus);
        ContainerReg.register(modEventBus);
        CreativeTabReg.register(modEventBus);
        RecipeSerializerReg.register(modEventBus);
        // Called without the event bus, unlike the registry calls above it.
        ResearchReg.register();

        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    /**
     * Example: resource("copper_wire") yields the location isthisindustry:copper_wire.
     */
    public static ResourceLocation resource(String path) {
        return ResourceLocation.fromNamespaceAndPath(MODID, path);
    }

}
