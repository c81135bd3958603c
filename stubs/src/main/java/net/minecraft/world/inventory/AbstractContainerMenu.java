// Stand-in for the host (Minecraft/NeoForge): a menu of slots and data values, with click handling.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> slots = NonNullList.create();
    private final MenuType<?> menuType;
    private final List<DataRef> dataSlots = new ArrayList<>();
    private ItemStack carried = ItemStack.EMPTY;

    private record DataRef(ContainerData data, int index) { }

    /**
     * The container id is ignored in this stub, unlike Minecraft, which keeps it in the menu's
     * containerId field.
     */
    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
    }

    public MenuType<?> getType() { return menuType; }

    protected Slot addSlot(Slot slot) {
        // Only appends the slot here, while Minecraft's addSlot also records the slot's position
        // in the menu in slot.index before adding it.
        slots.add(slot);
        return slot;
    }

    protected void addDataSlots(ContainerData data) {
        for (int i = 0; i < data.getCount(); i++) dataSlots.add(new DataRef(data, i));
    }

    public void setData(int id, int value) { dataSlots.get(id).data().set(dataSlots.get(id).index(), value); }

    /** Stand-in: a data slot's value and their number, for the host's sync to the client menu. */
    public int getDataValue(int id) { return dataSlots.get(id).data().get(dataSlots.get(id).index()); }

    public int getDataCount() { return dataSlots.size(); }

    public Slot getSlot(int index) { return slots.get(index); }

    public ItemStack getCarried() { return carried; }

    public void setCarried(ItemStack stack) { carried = stack; }

    public abstract ItemStack quickMoveStack(Player player, int index);

    public abstract boolean stillValid(Player player);

    /** Tops up matching stacks in [start, end), then fills the first empty slot; true if anything moved. */
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++) {
            for (int k = 0; k < end - start && !stack.isEmpty(); k++) {
                Slot slot = slots.get(reverse ? end - 1 - k : start + k);
                ItemStack here = slot.getItem();
                int max = slot.getMaxStackSize(stack);
                if (!slot.mayPlace(stack)) continue;
                if (pass == 0 && !here.isEmpty() && ItemStack.isSameItemSameComponents(here, stack) && here.getCount() < max) {
                    int n = Math.min(stack.getCount(), max - here.getCount());
                    stack.shrink(n);
                    here.grow(n);
                    slot.setChanged();
                    moved = true;
                } else if (pass == 1 && here.isEmpty()) {
                    slot.set(stack.split(max));
                    return true;
                }
            }
        }
        return moved;
    }

    /** PICKUP (button 0: all, 1: half or one) and QUICK_MOVE. */
    public void clicked(int slotId, int button, ClickType type, Player player) {
        // Any id outside the slot list throws here, whereas Minecraft treats -999 as a click
        // outside the window and drops the carried stack.
        Slot slot = slots.get(slotId);
        ItemStack here = slot.getItem();
        if (type == ClickType.QUICK_MOVE) {
            if (!slot.mayPickup(player)) return;
            ItemStack moved = quickMoveStack(player, slotId);
            while (!moved.isEmpty() && ItemStack.isSameItem(slot.getItem(), moved)) moved = quickMoveStack(player, slotId);
        } else if (here.isEmpty()) {
            carried = slot.safeInsert(carried, button == 0 ? carried.getCount() : 1);
        } else if (carried.isEmpty()) {
            carried = slot.safeTake(button == 0 ? here.getCount() : (here.getCount() + 1) / 2, Integer.MAX_VALUE, player);
        } else if (slot.mayPlace(carried)) {
            if (ItemStack.isSameItemSameComponents(here, carried)) {
                carried = slot.safeInsert(carried, button == 0 ? carried.getCount() : 1);
            } else if (carried.getCount() <= slot.getMaxStackSize(carried)) {
                slot.set(carried);
                carried = here;
            }
        } else if (ItemStack.isSameItemSameComponents(here, carried)) {
            carried.grow(slot.safeTake(here.getCount(), carried.getMaxStackSize() - carried.getCount(), player).getCount());
        }
        slot.setChanged();
    }
}
