// Stand-in for Minecraft's net.minecraft.world.entity.item.ItemEntity: a stack lying in a level.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private final ItemStack item;

    public ItemEntity(Level level, ItemStack item) {
        super(level);
        this.item = item;
    }

    /** getItem */
    public ItemStack m_32055_() { return item; }

    /** Destroyed, as by fire or lava: the item is told, then the entity leaves its level. */
    public void destroy() {
        item.m_41720_().m_142023_(this);
        m_9236_().entities.remove(this);
    }
}
