// Stand-in for Minecraft's net.minecraft.world.entity.player.Inventory: 36 slots, the selected one and the off hand.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final NonNullList<ItemStack> items = NonNullList.m_122779_();
    public ItemStack offhand = ItemStack.EMPTY;
    public int selected;

    public Inventory() {
        for (int i = 0; i < 36; i++) items.add(ItemStack.EMPTY);
    }

    /** removeItem: empties the slot that holds that very stack */
    public void m_36057_(ItemStack stack) {
        items.replaceAll(s -> s == stack ? ItemStack.EMPTY : s);
        if (offhand == stack) offhand = ItemStack.EMPTY;
    }

    /** add: into the first free slot; false when full */
    public boolean m_36054_(ItemStack stack) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).m_41619_()) {
                items.set(i, stack);
                return true;
            }
        }
        return false;
    }
}
