/*
 * Registers the mod's machine block entities, each together with its block, and also gives
 * ItemReg.ITEMS and BlockReg.BLOCKS to every call. The static fields stay null until register
 * runs. Other code reads them afterwards through their blockEntity holders; for example,
 * capability registration in EventReg calls get on the drill machine and creative energy provider
 * entries. So register must run before anything reads these fields.
 */
package com.welradex.isthisindustry.common.reg;

import com.welradex.isthisindustry.common.blockEntity.CreativeEnergyProviderBlockEntity;
import com.welradex.isthisindustry.common.blockEntity.FirePlaceBlockEntity;
import com.welradex.isthisindustry.common.blockEntity.HologramBlockEntity;
import com.welradex.isthisindustry.common.blockEntity.MakeshiftDrillMachineBlockEntity;
import com.welradex.isthisindustry.common.blockEntity.MakeshiftPressBlockEntity;
import com.welradex.isthisindustry.common.blockEntity.ResearchStationBlockEntity;
import com.welradex.isthisindustry.common.blockEntity.SieveBlockEntity;
import com.welradex.isthisindustry.common.blocks.CreativeEnergyProviderBlock;
import com.welradex.isthisindustry.common.blocks.FirePlaceBlock;
import com.welradex.isthisindustry.common.blocks.HologramBlock;
import com.welradex.isthisindustry.common.blocks.MakeshiftDrillMachineBlock;
import com.welradex.isthisindustry.common.blocks.MakeshiftPressBlock;
import com.welradex.isthisindustry.common.blocks.ResearchStationBlock;
import com.welradex.isthisindustry.common.blocks.SieveBlock;
import com.welradex.tomatolib.common.reg.TomatoBlockEntity;
import com.welradex.tomatolib.common.reg.regData.regDataBlockEntity;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;

public class BlockEntityReg {

    /**
     * Every entry below is added through this helper under the mod id namespace.
     */
    public static final TomatoBlockEntity BLOCK_ENTITIES = new TomatoBlockEntity("isthisindustry");

    public static regDataBlockEntity<SieveBlockEntity> SIEVE;

    public static regDataBlockEntity<MakeshiftPressBlockEntity> MAKESHIFT_PRESS;

    public static regDataBlockEntity<ResearchStationBlockEntity> RESEARCH_STATION;

    public static regDataBlockEntity<MakeshiftDrillMachineBlockEntity> MAKESHIFT_DRILL_MACHINE;

    public static regDataBlockEntity<HologramBlockEntity> HOLOGRAM;

    public static regDataBlockEntity<FirePlaceBlockEntity> FIRE_PLACE;

    public static regDataBlockEntity<CreativeEnergyProviderBlockEntity> CREATIVE_ENERGY_PROVIDER;

    public static void register(IEventBus bus) {

        // The helper is hooked to the given bus first, and the fields below are assigned only
        // later in this same call.
        BLOCK_ENTITIES.register(bus);

        // The sieve block copies crafting-table properties, while the other machines below copy
        // iron-block properties.
        SIEVE = BLOCK_ENTITIES.register("sieve", SieveBlockEntity::new, () -> new SieveBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.CRAFTING_TABLE)), ItemReg.ITEMS, BlockReg.BLOCKS);
        MAKESHIFT_PRESS = BLOCK_ENTITIES.register("makeshift_press", MakeshiftPressBlockEntity::new, () -> new MakeshiftPressBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)), ItemReg.ITEMS, BlockReg.BLOCKS);
        RESEARCH_STATION = BLOCK_ENTITIES.register("research_station", ResearchStationBlockEntity::new, () -> new ResearchStationBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)), ItemReg.ITEMS, BlockReg.BLOCKS);
        MAKESHIFT_DRILL_MACHINE = BLOCK_ENTITIES.register("makeshift_drill_machine", MakeshiftDrillMachineBlockEntity::new, () -> new MakeshiftDrillMachineBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)), ItemReg.ITEMS, BlockReg.BLOCKS);
        FIRE_PLACE = BLOCK_ENTITIES.register("fire_place", FirePlaceBlockEntity::new, () -> new FirePlaceBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)), ItemReg.ITEMS, BlockReg.BLOCKS);
        CREATIVE_ENERGY_PROVIDER = BLOCK_ENTITIES.register("creative_energy_provider", CreativeEnergyProviderBlockEntity::new, () -> new CreativeEnergyProviderBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)), ItemReg.ITEMS, BlockReg.BLOCKS);

        // The hologram block has a destroy time of -1, which the game treats as unbreakable, and a
        // blast resistance of 3600000. It has no loot table, so it drops nothing. It is the only
        // entry given TomatoBlockEntity.Properties.ONLY_BLOCK as an extra argument.
        HOLOGRAM = BLOCK_ENTITIES.register("hologram", HologramBlockEntity::new, () -> new HologramBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS)
                .strength(-1f, 3600000.0F)
                .noLootTable()), TomatoBlockEntity.Properties.ONLY_BLOCK, ItemReg.ITEMS, BlockReg.BLOCKS);

    }

}
