// Stand-in for Minecraft's net.minecraft.world.item.BlockItem.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

/**
 * Not an Item here, unlike Minecraft's BlockItem, which extends Item.
 */
public class BlockItem {
    /** getBlockEntityData */
    public static CompoundTag m_186336_(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag != null && tag.m_128441_("BlockEntityTag") ? tag.m_128469_("BlockEntityTag") : null;
    }
}
