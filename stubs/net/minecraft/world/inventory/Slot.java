// Stand-in for Minecraft's net.minecraft.world.inventory.Slot: holds one stack.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private ItemStack item;

    public Slot(ItemStack item) { this.item = item; }

    /** getItem */
    public ItemStack m_7993_() { return item; }

    /** safeInsert: moves what fits into the slot and returns the rest */
    public ItemStack m_150659_(ItemStack stack) {
        if (stack.m_41619_()) return stack;
        int room = item.m_41619_() ? stack.m_41741_() : ItemStack.m_150942_(item, stack) ? item.m_41741_() - item.m_41613_() : 0;
        int n = Math.min(room, stack.m_41613_());
        if (n > 0) {
            if (item.m_41619_()) item = stack.m_255036_(n);
            else item.m_41769_(n);
            stack.m_41774_(n);
        }
        return stack;
    }

    /** safeTake: takes up to count, and no more than decrement, out of the slot */
    public ItemStack m_150647_(int count, int decrement, Player player) {
        int n = Math.min(Math.min(count, decrement), item.m_41613_());
        ItemStack taken = item.m_255036_(n);
        item.m_41774_(n);
        if (item.m_41619_()) item = ItemStack.EMPTY;
        return taken;
    }

    /** allowModification */
    public boolean m_150651_(Player player) { return true; }
}
