/*
 * Exercises the mod's machines end to end in a Game world. Each test builds blocks through player
 * actions (placing on a support, using an item, clicking menu slots), advances ticks, then asserts
 * on slots, stored energy, dropped item entities and what the screen or renderer drew. The helpers
 * place, hold, open and ticks wrap those actions, and energy reads the NeoForge block energy
 * capability. render and energyTooltip draw the open screen into a GuiGraphics and search its
 * recorded draw calls. The later tests call ElectricBE, CableNetwork, the drill, the press and
 * SieveBlock.getOutputFor directly to pin the rules the end-to-end cases rest on.
 */
package com.welradex.isthisindustry;

import static org.junit.jupiter.api.Assertions.*;

import com.welradex.isthisindustry.client.screen.CreativeEnergyProviderScreen;
import com.welradex.isthisindustry.client.screen.MakeshiftDrillMachineScreen;
import com.welradex.isthisindustry.client.screen.MakeshiftPressScreen;
import com.welradex.isthisindustry.common.blockEntity.ElectricBE;
import com.welradex.isthisindustry.common.blockEntity.MakeshiftDrillMachineBlockEntity;
import com.welradex.isthisindustry.common.blockEntity.MakeshiftPressBlockEntity;
import com.welradex.isthisindustry.common.blockEntity.SieveBlockEntity;
import com.welradex.isthisindustry.common.blocks.SieveBlock;
import com.welradex.isthisindustry.common.containers.CreativeEnergyProviderContainer;
import com.welradex.isthisindustry.common.containers.MakeshiftDrillMachineContainer;
import com.welradex.isthisindustry.common.containers.MakeshiftPressContainer;
import com.welradex.isthisindustry.common.misc.transporters.CableNetworkManager;
import com.welradex.isthisindustry.common.misc.transporters.CableNetworkManager.CableNetwork;
import java.util.Arrays;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.block.BlockRenderDispatcher.Drawn;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.energy.IEnergyStorage;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Game;
import standin.Render;

/** Sieve, makeshift press, makeshift drill, creative energy provider, cable networks. */
class MachinesTest {
    /**
     * Replaced by start before every test, so no test sees blocks, networks or menus left by
     * another.
     */
    private Game g;

    // The mod's items and blocks by registry id, as its data files name them.
    static Item item(String id) {
        // The item registry answers an unknown id with air rather than null, so assertNotSame
        // catches a misspelled or unregistered id and names it in the failure.
        Item item = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("isthisindustry", id));
        assertNotSame(Items.AIR, item, id);
        return item;
    }

    /**
     * Unlike item, no check is made here, so an unknown id yields whatever the block registry
     * gives for a missing key.
     */
    static Block block(String id) {
        return BuiltInRegistries.BLOCK.get(ResourceLocation.fromNamespaceAndPath("isthisindustry", id));
    }

    @BeforeEach
    void start() {
        g = new Game();
    }

    /** Places the block item on the ground (iron block, as terrain) below pos. */
    private BlockPos place(ItemLike item, BlockPos pos) {
        // Lays an iron block under pos only when that spot is air, so a support already there is
        // kept. The item is then used on the support's top face, which puts the new block at pos,
        // and the assertion fails if placement was refused.
        if (g.level.getBlockState(pos.below()).isAir()) g.level.setBlock(pos.below(), Blocks.IRON_BLOCK.defaultBlockState(), Block.UPDATE_ALL);
        hold(new ItemStack(item));
        g.useItemOn(pos.below(), Direction.UP);
        assertFalse(g.level.getBlockState(pos).isAir(), "placed");
        return pos;
    }

    /**
     * Replaces the main-hand stack outright; the previous stack is not kept anywhere.
     */
    private void hold(ItemStack stack) {
        g.player.setItemInHand(InteractionHand.MAIN_HAND, stack);
    }

    private void open(BlockPos pos) {
        // The hand is emptied first so the use goes to the block itself, which opens its menu,
        // rather than to whatever was held.
        hold(ItemStack.EMPTY);
        g.useItemOn(pos, Direction.UP);
    }

    private void ticks(int n) {
        for (int i = 0; i < n; i++) g.tick();
    }

    /**
     * Draws the open screen at the given mouse position with partial tick 0. The returned
     * GuiGraphics keeps each draw call in its drawn list, which callers filter for blits and
     * tooltips.
     */
    private GuiGraphics render(int mouseX, int mouseY) {
        GuiGraphics gui = new GuiGraphics();
        Minecraft.getInstance().screen.render(gui, mouseX, mouseY, 0);
        return gui;
    }

    /** The energy tab's tooltip, hovering the tab box at the right of the 256 px wide BetterScreen. */
    private String energyTooltip() {
        // guiLeft + 256 - 75 is the tab box's left edge and guiTop + 20 its top, and the extra 4
        // on each axis puts the mouse just inside it. With guiLeft 100 and guiTop 50 the mouse is
        // at (285, 74). The first tooltip drawn is returned, or null when there is none.
        var screen = (AbstractContainerScreen<?>) Minecraft.getInstance().screen;
        return render(screen.getGuiLeft() + 256 - 75 + 4, screen.getGuiTop() + 20 + 4).drawn.stream()
                .filter(d -> d instanceof GuiGraphics.Tooltip).map(d -> ((GuiGraphics.Tooltip) d).text()).findFirst().orElse(null);
    }

    private IEnergyStorage energy(BlockPos pos) {
        // No side is given, so tests get the storage registered for the block as a whole and can
        // compare it with the block entity.
        return g.level.getCapability(Capabilities.EnergyStorage.BLOCK, pos, null);
    }

    @Test
    void sieveLoadsSievesAndDropsOutputsAbove() {
        BlockPos s = place(item("sieve"), new BlockPos(2, 64, 0));
        SieveBlockEntity sieve = (SieveBlockEntity) g.level.getBlockEntity(s);
        // An iron block is refused, so the hand keeps its one block. Sand is accepted, and loading
        // takes one from a stack of two.
        hold(new ItemStack(Items.IRON_BLOCK));
        g.useItemOn(s, Direction.UP);
        assertFalse(sieve.getHasSand(), "a block that is not sievable is refused");
        assertEquals(1, g.player.getMainHandItem().getCount());

        hold(new ItemStack(Items.SAND, 2));
        g.useItemOn(s, Direction.UP);
        assertTrue(sieve.getHasSand());
        assertEquals(1, g.player.getMainHandItem().getCount(), "loading uses one sand");
        g.tick();
        // The height of a freshly loaded sand model is the reference; after ten sieving uses its
        // top must be lower.
        double fullTop = sandTop(s);
        for (int i = 0; i < 10; i++) g.useItemOn(s, Direction.UP);
        g.tick();
        assertTrue(sandTop(s) < fullTop, "the contents sink as sieving progresses");
        // 10 + 9 = 19 sieving uses after loading drop nothing. The 20th use, next, finishes the
        // load and empties the sieve.
        for (int i = 0; i < 9; i++) g.useItemOn(s, Direction.UP);
        assertTrue(g.level.itemEntities.isEmpty(), "nothing before the 20th use");
        g.useItemOn(s, Direction.UP);
        // Sand yields a single stack of four quartz sand dust, spawned one block above the sieve's
        // y.
        ItemEntity drop = g.level.itemEntities.getFirst();
        assertEquals(1, g.level.itemEntities.size());
        assertSame(item("quartz_sand_dust"), drop.getItem().getItem());
        assertEquals(4, drop.getItem().getCount());
        assertEquals(s.getY() + 1, drop.getY());
        assertFalse(sieve.getHasSand());
        g.tick();
        assertTrue(Render.pass().stream().noneMatch(d -> d.state().is(Blocks.SAND)), "an emptied sieve draws nothing");

        hold(new ItemStack(Items.GRAVEL));
        g.useItemOn(s, Direction.UP);
        // Earlier drops are cleared after the gravel is loaded, so the one item entity counted
        // after breaking is the returned load.
        g.level.itemEntities.clear();
        assertTrue(g.breakBlock(s));
        assertEquals(1, g.level.itemEntities.size());
        assertSame(Items.GRAVEL, g.level.itemEntities.getFirst().getItem().getItem(), "a broken sieve gives back its load");
    }

    /**
     * Finds the sand model the sieve's renderer drew and fails when there is none. Its x must be
     * inset 1/16 block (0.0625) from the sieve's corner, and its top is the pose's y plus its y
     * scale.
     */
    private double sandTop(BlockPos s) {
        Drawn d = Render.pass().stream().filter(x -> x.state().is(Blocks.SAND)).findFirst().orElseThrow();
        assertEquals(s.getX() + 0.0625, d.pose().x(), 1e-6);
        return d.pose().y() + d.pose().sy();
    }

    @Test
    void pressMakesACircuitFromItsMenuInputsWithASignal() {
        BlockPos p = place(item("makeshift_press"), new BlockPos(-2, 64, 0));
        MakeshiftPressBlockEntity press = (MakeshiftPressBlockEntity) g.level.getBlockEntity(p);
        // The items go in from inventory index 9, which the press menu shows from menu slot 4, so
        // menu slots 4 to 7 hold transistor, silicon, copper wire and flint.
        g.player.getInventory().items.set(9, new ItemStack(item("transistor")));
        g.player.getInventory().items.set(10, new ItemStack(item("silicon")));
        g.player.getInventory().items.set(11, new ItemStack(item("copper_wire")));
        g.player.getInventory().items.set(12, new ItemStack(Items.FLINT));
        open(p);
        assertInstanceOf(MakeshiftPressContainer.class, g.player.containerMenu);
        assertInstanceOf(MakeshiftPressScreen.class, Minecraft.getInstance().screen);

        // Menu slots 4.. are the player's inventory from slot 9: flint is refused by slots 0-2.
        g.clickSlot(7, 0, ClickType.PICKUP);
        // With flint on the cursor, each click on an input slot is refused and the cursor keeps
        // the flint. The following click puts it back in menu slot 7.
        for (int slot = 0; slot < 3; slot++) g.clickSlot(slot, 0, ClickType.PICKUP);
        assertTrue(press.getItem(0).isEmpty() && press.getItem(1).isEmpty() && press.getItem(2).isEmpty());
        g.clickSlot(7, 0, ClickType.PICKUP);
        // Shift-clicking the flint must not move it into any press slot.
        g.clickSlot(7, 0, ClickType.QUICK_MOVE);
        assertSame(Items.FLINT, g.player.getInventory().items.get(12).getItem(), "shift-click keeps a wrong item in the inventory");
        // Shift-clicking menu slots 4 to 6 must send each item to its own press slot: transistor
        // to 0, silicon to 1, copper wire to 2.
        for (int slot = 4; slot < 7; slot++) g.clickSlot(slot, 0, ClickType.QUICK_MOVE);
        assertSame(item("transistor"), press.getItem(0).getItem());
        assertSame(item("silicon"), press.getItem(1).getItem());
        assertSame(item("copper_wire"), press.getItem(2).getItem());

        // The redstone block beside the press gives the signal it needs to make progress.
        place(Items.REDSTONE_BLOCK, p.offset(-1, 0, 0));
        // The job takes 400 ticks. At 200 the arrow blit is 13 px wide, half of a full 26 px
        // arrow.
        ticks(200);
        GuiGraphics.Blit arrow = render(0, 0).drawn.stream().filter(d -> d instanceof GuiGraphics.Blit b
                && b.texture().getPath().endsWith("makeshift_press_arrow.png")).map(d -> (GuiGraphics.Blit) d).findFirst().orElseThrow();
        assertEquals(13, arrow.w(), "the arrow is half drawn at half progress");
        // 200 + 199 = 399 ticks leave the output empty. The 400th tick makes one circuit and takes
        // one of each input.
        ticks(199);
        assertTrue(press.getItem(3).isEmpty());
        g.tick();
        assertSame(item("makeshift_circuit"), press.getItem(3).getItem());
        assertEquals(1, press.getItem(3).getCount());
        assertTrue(press.getItem(0).isEmpty() && press.getItem(1).isEmpty() && press.getItem(2).isEmpty());
    }

    @Test
    void pressHoldsProgressWithoutSignalAndDropsItsContentsWhenBroken() {
        BlockPos p = place(item("makeshift_press"), new BlockPos(-2, 64, -2));
        MakeshiftPressBlockEntity press = (MakeshiftPressBlockEntity) g.level.getBlockEntity(p);
        // Inputs are set directly on the block entity, skipping the menu.
        press.setItem(0, new ItemStack(item("transistor")));
        press.setItem(1, new ItemStack(item("silicon")));
        press.setItem(2, new ItemStack(item("copper_wire")));
        ticks(10);
        // Container data index 0 holds the progress in ticks.
        assertEquals(0, press.getContainerData().get(0), "no progress without a signal");
        BlockPos redstone = place(Items.REDSTONE_BLOCK, p.offset(-1, 0, 0));
        ticks(10);
        assertEquals(10, press.getContainerData().get(0));
        // With the redstone removed, 500 more ticks leave progress at 10: it is neither lost nor
        // advanced.
        g.breakBlock(redstone);
        ticks(500);
        assertEquals(10, press.getContainerData().get(0), "progress is held while the signal is off");
        assertTrue(press.getItem(3).isEmpty());

        // The menu is opened first so the break can be checked for both its drops and the closing
        // of the open menu on the next tick.
        open(p);
        g.breakBlock(p);
        // Drops come out in slot order 0, 1, 2, and the empty output slot adds nothing.
        assertEquals(List.of(item("transistor"), item("silicon"), item("copper_wire")),
                g.level.itemEntities.stream().map(e -> e.getItem().getItem()).toList());
        g.tick();
        assertNull(g.player.containerMenu, "the menu of a broken press closes");
    }

    @Test
    void drillTurnsAnOreIntoMoreOfItWithEnergy() {
        BlockPos d = new BlockPos(0, 64, 2);
        // A redstone block above leaves no room for the drill's top block. useItemOn returns FAIL,
        // nothing is placed and the item stays in hand.
        g.level.setBlock(d.above(), Blocks.REDSTONE_BLOCK.defaultBlockState(), Block.UPDATE_ALL);
        g.level.setBlock(d.below(), Blocks.IRON_BLOCK.defaultBlockState(), Block.UPDATE_ALL);
        hold(new ItemStack(item("makeshift_drill_machine")));
        assertEquals(InteractionResult.FAIL, g.useItemOn(d.below(), Direction.UP));
        assertTrue(g.level.getBlockState(d).isAir(), "no room for the top: nothing is placed");
        assertEquals(1, g.player.getMainHandItem().getCount(), "and the item is kept");
        g.level.removeBlock(d.above(), false);

        // With the block above removed, placing the drill also puts makeshift_drill_top_block
        // above it.
        place(item("makeshift_drill_machine"), d);
        assertTrue(g.level.getBlockState(d.above()).is(block("makeshift_drill_top_block")));
        // The provider sits right beside the drill with no cable between them, yet the drill is
        // filled.
        place(item("creative_energy_provider"), d.offset(1, 0, 0));
        MakeshiftDrillMachineBlockEntity drill = (MakeshiftDrillMachineBlockEntity) g.level.getBlockEntity(d);
        g.player.getInventory().items.set(9, new ItemStack(Items.IRON_ORE));
        open(d);
        assertEquals(d, ((MakeshiftDrillMachineContainer) g.localPlayer.containerMenu).pos);
        assertInstanceOf(MakeshiftDrillMachineScreen.class, Minecraft.getInstance().screen);
        // The drill has ten slots, 0 to 9, so inventory index 9 is menu slot 10. The shift-click
        // sends the ore to input slot 0.
        g.clickSlot(10, 0, ClickType.QUICK_MOVE);
        assertSame(Items.IRON_ORE, drill.getItem(0).getItem());

        // A job takes 100 ticks. After 99 the output is empty; the 100th puts one iron ore in slot
        // 1, and the input ore is not used up.
        ticks(99);
        assertTrue(drill.getItem(1).isEmpty());
        g.tick();
        assertSame(Items.IRON_ORE, drill.getItem(1).getItem());
        assertEquals(1, drill.getItem(1).getCount());
        assertEquals(1, drill.getItem(0).getCount(), "the ore itself stays");

        assertSame(drill, energy(d));
        // The network fills the drill to its 1000 FE capacity and 250 FE is used in this tick,
        // leaving 750. The tooltip shows stored over capacity.
        assertEquals(750, energy(d).getEnergyStored(), "filled to 1000 by the network, 250 used this tick");
        assertEquals("750FE / 1000FE", energyTooltip());
        // The renderer draws the input ore at x offset 0.25 inside the drill's block.
        assertTrue(Render.pass().stream().anyMatch(x -> x.state().is(Blocks.IRON_ORE) && x.pose().x() == d.getX() + 0.25),
                "the renderer shows the ore");

        // Breaking removes the top block too and drops two stacks: the input ore and the ore that
        // was made.
        g.breakBlock(d);
        assertTrue(g.level.getBlockState(d.above()).isAir(), "the top goes with the drill");
        assertEquals(2, g.level.itemEntities.size(), "input and output are dropped");
    }

    @Test
    void drillWorksOnlyOnOresWith250FeAndTakesNothingIntoItsOutputs() {
        BlockPos d = place(item("makeshift_drill_machine"), new BlockPos(2, 64, -2));
        MakeshiftDrillMachineBlockEntity drill = (MakeshiftDrillMachineBlockEntity) g.level.getBlockEntity(d);
        IEnergyStorage e = energy(d);
        // A receive of 5000 is accepted only up to the 1000 FE capacity.
        assertEquals(1000, e.receiveEnergy(5000, false));
        // An iron block is a block item but lacks the c:ores tag, so five ticks spend no energy.
        drill.setItem(0, new ItemStack(Items.IRON_BLOCK));
        ticks(5);
        assertEquals(1000, e.getEnergyStored(), "a block item without the c:ores tag is not drilled");

        drill.setItem(0, new ItemStack(item("tin_ore")));
        // Taking 751 of 1000 leaves 249, one short of the 250 FE a step needs. Adding 1 makes 250,
        // which the next tick spends entirely while progress goes from 0 to 1.
        e.extractEnergy(751, false);
        ticks(5);
        assertEquals(249, e.getEnergyStored(), "below 250 FE the drill waits");
        assertEquals(0, drill.getContainerData().get(0));
        e.receiveEnergy(1, false);
        g.tick();
        assertEquals(0, e.getEnergyStored());
        assertEquals(1, drill.getContainerData().get(0));

        g.player.getInventory().items.set(9, new ItemStack(Items.IRON_ORE));
        open(d);
        // Menu slot 10 is inventory index 9. Putting that stack down on output slot 1 is refused.
        g.clickSlot(10, 0, ClickType.PICKUP);
        g.clickSlot(1, 0, ClickType.PICKUP);
        assertTrue(drill.getItem(1).isEmpty(), "output slots take nothing placed");
    }

    @Test
    void creativeProviderIsAnEndlessSourceShownByItsScreen() {
        BlockPos p = place(item("creative_energy_provider"), new BlockPos(-1, 64, -2));
        IEnergyStorage e = energy(p);
        // Extracting 5000 returns all 5000, yet the stored value still reads Integer.MAX_VALUE,
        // and the tooltip shows that value as both stored and capacity.
        assertEquals(5000, e.extractEnergy(5000, false));
        assertEquals(Integer.MAX_VALUE, e.getEnergyStored());
        g.tick();
        open(p);
        assertEquals(p, ((CreativeEnergyProviderContainer) g.localPlayer.containerMenu).pos);
        assertInstanceOf(CreativeEnergyProviderScreen.class, Minecraft.getInstance().screen);
        assertEquals(Integer.MAX_VALUE + "FE / " + Integer.MAX_VALUE + "FE", energyTooltip());
    }

    /** A creative provider, two cables and a drill side by side along x at the given z. */
    private BlockPos[] row(int z) {
        // Provider at x -3, cables at -2 and -1, drill at 0, each placed through place the way a
        // player would place it.
        BlockPos[] at = {new BlockPos(-3, 64, z), new BlockPos(-2, 64, z), new BlockPos(-1, 64, z), new BlockPos(0, 64, z)};
        place(item("creative_energy_provider"), at[0]);
        place(item("cable"), at[1]);
        place(item("cable"), at[2]);
        place(item("makeshift_drill_machine"), at[3]);
        return at;
    }

    private CableNetwork networkOf(BlockPos pos) {
        // Fails unless exactly one of the level's networks contains pos, so a block found in two
        // networks or in none shows up here.
        List<CableNetwork> found = CableNetworkManager.getNetworks(g.level).stream().filter(n -> n.contains(pos)).toList();
        assertEquals(1, found.size(), "one network holds " + pos);
        return found.getFirst();
    }

    @Test
    void cablesJoinProviderAndDrillAndSplitWhenBroken() {
        BlockPos[] at = row(3);
        // The same row in the nether, further along z, is a network of that level alone.
        ServerLevel nether = g.server.getLevel(Level.NETHER);
        String[] ids = {"creative_energy_provider", "cable", "cable", "makeshift_drill_machine"};
        // The nether row is set with setBlock rather than by a player, and the later assertion
        // expects its drill to be filled on the same tick.
        for (int i = 0; i < at.length; i++) nether.setBlock(at[i].offset(0, 0, 4), block(ids[i]).defaultBlockState(), Block.UPDATE_ALL);
        CableNetwork net = networkOf(at[3]);
        // The drill's network lists the provider among its providers and both cables among its
        // cables.
        assertTrue(net.providers.contains(at[0]) && net.cables.contains(at[1]) && net.cables.contains(at[2]));
        g.tick();
        assertEquals(1000, energy(at[3]).getEnergyStored(), "the tick fills the drill from the provider");
        assertEquals(1000, nether.getCapability(Capabilities.EnergyStorage.BLOCK, at[3].offset(0, 0, 4), null).getEnergyStored(), "and the nether's");

        // Breaking the cable next to the provider puts provider and drill in separate networks.
        // After the drill is emptied, a tick brings it nothing.
        g.breakBlock(at[1]);
        assertFalse(networkOf(at[3]).providers.contains(at[0]));
        assertNotSame(networkOf(at[0]), networkOf(at[3]));
        energy(at[3]).extractEnergy(1000, false);
        g.tick();
        assertEquals(0, energy(at[3]).getEnergyStored(), "a split network carries no energy across the gap");
    }

    @Test
    void cableNetworksSurviveASaveAndReload() {
        BlockPos[] at = row(-3);
        g.tick();
        g.level.reloadSavedData();
        // Clearing the list after the reload leaves only the network read back from saved data.
        // Energy arriving after the next tick, and the split on breaking a cable, can then come
        // only from that data.
        CableNetworkManager.getNetworks(g.level).clear(); // a restarted server starts with no networks in memory
        energy(at[3]).extractEnergy(1000, false);
        g.tick();
        assertEquals(1000, energy(at[3]).getEnergyStored(), "the saved network carries energy again");
        assertTrue(networkOf(at[3]).providers.contains(at[0]));

        g.breakBlock(at[2]);
        assertNotSame(networkOf(at[0]), networkOf(at[3]), "the read-back network splits too");
    }

    // The rules the cases above rest on.

    @Test
    void electricStoragesTakeAndGiveWithinTheirRoomAndWhatTheyAllow() {
        ElectricBE drill = (ElectricBE) g.level.getBlockEntity(place(item("makeshift_drill_machine"), new BlockPos(2, 64, 2)));
        // A simulated receive of 600 reports 600 but stores nothing. The real one stores 600, so a
        // second 600 gets only the 400 left under the 1000 cap, and a negative amount moves
        // nothing.
        assertEquals(600, drill.receiveEnergy(600, true));
        assertEquals(0, drill.getEnergyStored(), "a simulated receive stores nothing");
        drill.receiveEnergy(600, false);
        assertEquals(400, drill.receiveEnergy(600, false), "capped by the free space");
        assertEquals(0, drill.receiveEnergy(-5, false));
        // Extraction, simulated or not, is capped by the 1000 stored, and asking for 0 takes 0.
        assertEquals(1000, drill.extractEnergy(1500, true));
        assertEquals(1000, drill.getEnergyStored(), "a simulated extract takes nothing");
        assertEquals(0, drill.extractEnergy(0, false));
        assertEquals(1000, drill.extractEnergy(1500, false), "capped by what is stored");
        assertEquals(0, drill.getEnergyStored());

        ElectricBE press = (ElectricBE) g.level.getBlockEntity(place(item("makeshift_press"), new BlockPos(2, 64, -2)));
        press.receiveEnergy(300, false);
        // The press stores what it receives but its extractEnergy gives 0. The creative provider's
        // receiveEnergy gives 0.
        assertEquals(0, press.extractEnergy(100, false), "by default a storage gives nothing out");
        ElectricBE provider = (ElectricBE) g.level.getBlockEntity(place(item("creative_energy_provider"), new BlockPos(-2, 64, 2)));
        assertEquals(0, provider.receiveEnergy(100, false), "the creative provider takes nothing in");
    }

    /** Sets the stored energies, ticks the network, and gives back the two providers' and the two consumers' energies, each pair sorted. */
    private List<Integer> settle(CableNetwork net, ElectricBE[] be, int... energy) {
        // be and energy are paired by index: the first two entries are the providers and the last
        // two the consumers. Sorting each pair makes the result independent of which member got
        // what.
        for (int i = 0; i < be.length; i++) be[i].setEnergy(energy[i]);
        net.tick(g.level);
        int[] e = Arrays.stream(be).mapToInt(ElectricBE::getEnergyStored).toArray();
        return List.of(Math.min(e[0], e[1]), Math.max(e[0], e[1]), Math.min(e[2], e[3]), Math.max(e[2], e[3]));
    }

    @Test
    void cableNetworkTickSettlesASurplusAnEqualAmountAndADeficit() {
        // Drills both give and take energy, so two of them serve as the network's providers.
        ElectricBE[] be = new ElectricBE[4];
        // The network is built by hand, not through cables. The drills stand at x -3, -1, 1 and 3
        // on z 3, and the first two are providers.
        CableNetwork net = new CableNetwork();
        for (int i = 0; i < 4; i++) {
            BlockPos pos = place(item("makeshift_drill_machine"), new BlockPos(2 * i - 3, 64, 3));
            be[i] = (ElectricBE) g.level.getBlockEntity(pos);
            (i < 2 ? net.providers : net.consumers).add(pos);
        }
        // Surplus: 300 + 500 + 600 + 800 = 2200 ends as 0 + 200 + 1000 + 1000, so both consumers
        // fill and the providers give 600. Equal: 600 offered meets the 400 + 200 needed. Deficit:
        // 100 offered against 80 + 60 needed leaves 1960 split as 960 and 1000.
        assertEquals(List.of(0, 200, 1000, 1000), settle(net, be, 300, 500, 600, 800), "surplus: the need is drained from the providers");
        assertEquals(List.of(0, 0, 1000, 1000), settle(net, be, 300, 300, 600, 800), "equal");
        assertEquals(List.of(0, 0, 960, 1000), settle(net, be, 100, 0, 920, 940), "deficit: the consumers share what there is");
    }

    @Test
    void drillOutputsIntoTheFirstSlotWithRoomAndWaitsWhenNoneHasAny() {
        BlockPos d = place(item("makeshift_drill_machine"), new BlockPos(2, 64, -2));
        MakeshiftDrillMachineBlockEntity drill = (MakeshiftDrillMachineBlockEntity) g.level.getBlockEntity(d);
        drill.setEnergy(1000);
        drill.setItem(0, new ItemStack(Items.IRON_ORE));
        // Output slots 1 to 9 are filled with full iron ore stacks, then slot 4 is swapped for one
        // flint, so no slot has room.
        for (int slot = 1; slot < 10; slot++) drill.setItem(slot, new ItemStack(Items.IRON_ORE, 64));
        drill.setItem(4, new ItemStack(Items.FLINT));
        // Progress 99 means the next tick would finish, but with no room both energy and progress
        // stay as they are.
        drill.getContainerData().set(0, 99);
        g.tick();
        assertEquals(1000, drill.getEnergyStored(), "no output slot has room for iron ore");
        assertEquals(99, drill.getContainerData().get(0));

        // Slot 7 at 63 takes the ore and reaches 64, while the flint in slot 4 is left at one.
        drill.setItem(7, new ItemStack(Items.IRON_ORE, 63));
        g.tick();
        assertEquals(64, drill.getItem(7).getCount());
        assertEquals(1, drill.getItem(4).getCount(), "a slot of another item is passed over");

        drill.setItem(7, new ItemStack(Items.IRON_ORE, 63));
        // Empty slot 2 and slot 7 at 63 both have room, and the lower-numbered slot 2 takes the
        // output.
        drill.setItem(2, ItemStack.EMPTY);
        drill.getContainerData().set(0, 99);
        g.tick();
        assertEquals(1, drill.getItem(2).getCount(), "the first slot with room, here an empty one, takes the output");
        assertEquals(63, drill.getItem(7).getCount());
        // Output goes only into slots, never onto the ground.
        assertTrue(g.level.itemEntities.isEmpty());
    }

    @Test
    void pressNeedsEachInputInItsSlotAndRoomForACircuit() {
        BlockPos p = place(item("makeshift_press"), new BlockPos(-2, 64, 2));
        MakeshiftPressBlockEntity press = (MakeshiftPressBlockEntity) g.level.getBlockEntity(p);
        place(Items.REDSTONE_BLOCK, p.offset(-1, 0, 0));
        // Silicon and transistor sit in each other's slots, so even with a signal no progress is
        // made.
        press.setItem(0, new ItemStack(item("silicon")));
        press.setItem(1, new ItemStack(item("transistor")));
        press.setItem(2, new ItemStack(item("copper_wire")));
        g.tick();
        assertEquals(0, press.getContainerData().get(0), "inputs in each other's slots");

        press.setItem(0, new ItemStack(item("transistor"), 2));
        press.setItem(1, new ItemStack(item("silicon")));
        // The inputs are now correct, but flint in output slot 3 stops progress, and so does a
        // full stack of 64 circuits.
        press.setItem(3, new ItemStack(Items.FLINT));
        g.tick();
        assertEquals(0, press.getContainerData().get(0), "the output holds another item");
        press.setItem(3, new ItemStack(item("makeshift_circuit"), 64));
        g.tick();
        assertEquals(0, press.getContainerData().get(0), "the output is full");

        // With 63 circuits and progress at 399, one tick finishes the job. The output reaches 64
        // and each input loses one, so two transistors become one while the single silicon and
        // wire are used up.
        press.setItem(3, new ItemStack(item("makeshift_circuit"), 63));
        press.getContainerData().set(0, 399);
        g.tick();
        assertEquals(64, press.getItem(3).getCount());
        assertEquals(1, press.getItem(0).getCount(), "each input gives one");
        assertTrue(press.getItem(1).isEmpty() && press.getItem(2).isEmpty());
    }

    private static List<String> sieved(Block block) {
        // Turns each output stack into a "count path" string and leaves out empty stacks, so
        // unused output entries are not listed.
        return SieveBlock.getOutputFor(block).stream().filter(s -> !s.isEmpty())
                .map(s -> s.getCount() + " " + BuiltInRegistries.ITEM.getKey(s.getItem()).getPath()).toList();
    }

    @Test
    void eachSievableBlockHasItsOwnOutputs() {
        assertEquals(List.of("4 quartz_sand_dust"), sieved(Blocks.SAND));
        assertEquals(List.of("2 quartz_sand_dust", "1 raw_iron"), sieved(Blocks.RED_SAND));
        assertEquals(List.of("1 silicon"), sieved(block("quartz_sand")));
        assertEquals(List.of("1 flint"), sieved(Blocks.GRAVEL));
        assertEquals(List.of("1 sand"), sieved(Blocks.SUSPICIOUS_SAND));
        assertEquals(List.of("1 gravel"), sieved(Blocks.SUSPICIOUS_GRAVEL));
        // Soul sand gives either nothing or one wither skeleton skull; across 200 calls, no other
        // result may appear.
        for (int i = 0; i < 200; i++) assertTrue(List.of(List.of(), List.of("1 wither_skeleton_skull")).contains(sieved(Blocks.SOUL_SAND)));
        // A block that is not sievable has an empty output list.
        assertEquals(List.of(), sieved(Blocks.IRON_BLOCK));
    }

    @Test
    void clickingTheTabBoxCyclesTheTabsAndTakesTheClick() {
        open(place(item("creative_energy_provider"), new BlockPos(-1, 64, -2)));
        var screen = (CreativeEnergyProviderScreen) Minecraft.getInstance().screen;
        // The click, at offset 10,10 inside the tab box, returns true to show it was consumed, and
        // leaves tabIndex at 0. The tooltip is still found afterwards.
        assertTrue(screen.mouseClicked(screen.getGuiLeft() + 256 - 75 + 10, screen.getGuiTop() + 20 + 10, 0));
        assertEquals(0, screen.tabIndex, "past the last tab it wraps to the first");
        assertNotNull(energyTooltip(), "the tab is still drawn");
    }
}
