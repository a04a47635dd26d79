// Stand-in for Minecraft's net.minecraft.world.item.ItemUtils.
package net.minecraft.world.item;

import java.util.stream.Stream;

import net.minecraft.world.entity.item.ItemEntity;

public class ItemUtils {
    /** onContainerDestroyed: each stack becomes an item entity in that entity's level */
    public static void m_150952_(ItemEntity container, Stream<ItemStack> contents) {
        contents.forEach(stack -> container.m_9236_().entities.add(new ItemEntity(container.m_9236_(), stack)));
    }
}
