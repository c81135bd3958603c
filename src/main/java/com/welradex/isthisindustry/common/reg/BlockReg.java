/*
 * Registers the mod's plain blocks: a falling sand, tin and uranium ores in four variants each, a
 * frame, firebricks, a cable, a glass and two top blocks. The fields are null until register runs.
 * The helper is bound to the bus before any entry is added. Most entries pass ItemReg.ITEMS; the
 * two top blocks use a different overload without it.
 */
package com.welradex.isthisindustry.common.reg;

import com.welradex.isthisindustry.common.blocks.FirePlaceTopBlock;
import com.welradex.isthisindustry.common.blocks.MakeshiftDrillMachineTopBlock;
import com.welradex.isthisindustry.common.blocks.transporters.CableBlock;
import com.welradex.tomatolib.common.reg.TomatoBlock;
import com.welradex.tomatolib.common.reg.regData.regDataBlock;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.ColorRGBA;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ColoredFallingBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.TransparentBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;

public class BlockReg {

    public static final TomatoBlock BLOCKS = new TomatoBlock("isthisindustry");

    public static regDataBlock QUARTZ_SAND;

    public static regDataBlock TIN_ORE;
    public static regDataBlock DEEPSLATE_TIN_ORE;
    public static regDataBlock NETHER_TIN_ORE;
    public static regDataBlock END_TIN_ORE;

    public static regDataBlock URANIUM_ORE;
    public static regDataBlock DEEPSLATE_URANIUM_ORE;
    public static regDataBlock NETHER_URANIUM_ORE;
    public static regDataBlock END_URANIUM_ORE;

    public static regDataBlock MAKESHIFT_UNIVERSAL_FRAME;

    /**
     * These two are typed as DeferredHolder rather than regDataBlock because that is what their
     * registerBlock overload returns.
     */
    public static DeferredHolder<Block, Block> MAKESHIFT_DRILL_TOP_BLOCK;
    public static DeferredHolder<Block, Block> FIRE_PLACE_TOP_BLOCK;

    public static regDataBlock FIREBRICKS;
    public static regDataBlock PURE_GLASS;

    public static regDataBlock CABLE;

    public static List<ResourceLocation> exceptions = new ArrayList<>();

    public static void register(IEventBus bus) {

        BLOCKS.register(bus);

        // Falls like sand and copies sand's properties. The ColorRGBA value is the colour of the
        // dust particles shown under the block before it falls.
        QUARTZ_SAND = BLOCKS.registerBlock("quartz_sand", () -> new ColoredFallingBlock(new ColorRGBA(0xDBD3A0), Blocks.SAND.properties()), ItemReg.ITEMS);

        // Each ore passes only a name and the item register, so building the block itself is left
        // to the helper.
        TIN_ORE = BLOCKS.registerBlock("tin_ore", ItemReg.ITEMS);
        DEEPSLATE_TIN_ORE = BLOCKS.registerBlock("deepslate_tin_ore", ItemReg.ITEMS);
        NETHER_TIN_ORE = BLOCKS.registerBlock("nether_tin_ore", ItemReg.ITEMS);
        END_TIN_ORE = BLOCKS.registerBlock("end_tin_ore", ItemReg.ITEMS);

        URANIUM_ORE = BLOCKS.registerBlock("uranium_ore", ItemReg.ITEMS);
        DEEPSLATE_URANIUM_ORE = BLOCKS.registerBlock("deepslate_uranium_ore", ItemReg.ITEMS);
        NETHER_URANIUM_ORE = BLOCKS.registerBlock("nether_uranium_ore", ItemReg.ITEMS);
        END_URANIUM_ORE = BLOCKS.registerBlock("end_uranium_ore", ItemReg.ITEMS);

        MAKESHIFT_UNIVERSAL_FRAME = BLOCKS.registerBlock("makeshift_universal_frame", ItemReg.ITEMS);

        // This overload takes a boolean flag and a block supplier but no item register. The block
        // copies iron-ore properties.
        MAKESHIFT_DRILL_TOP_BLOCK = BLOCKS.registerBlock("makeshift_drill_top_block", true,
                () -> new MakeshiftDrillMachineTopBlock(Blocks.IRON_ORE.properties()));

        FIRE_PLACE_TOP_BLOCK = BLOCKS.registerBlock("fire_place_top_block", true,
                () -> new FirePlaceTopBlock(Blocks.IRON_ORE.properties()));

        FIREBRICKS = BLOCKS.registerBlock("firebricks", ItemReg.ITEMS);

        CABLE = BLOCKS.registerBlock("cable", () -> new CableBlock(Blocks.IRON_ORE.properties()), ItemReg.ITEMS);

        // Built from fresh properties rather than copied: strength 0.3 sets both hardness and
        // blast resistance, and glass sounds are used. noOcclusion lets adjacent faces still be
        // drawn through it.
        PURE_GLASS = BLOCKS.registerBlock("pure_glass",() -> new TransparentBlock(BlockBehaviour.Properties.of().instrument(NoteBlockInstrument.HAT).strength(0.3F).sound(SoundType.GLASS).noOcclusion()), ItemReg.ITEMS);

    }

}
