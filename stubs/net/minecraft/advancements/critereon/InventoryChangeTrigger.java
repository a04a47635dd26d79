// Stand-in for Minecraft's net.minecraft.advancements.critereon.InventoryChangeTrigger.
package net.minecraft.advancements.critereon;

import net.minecraft.world.level.ItemLike;

public class InventoryChangeTrigger {
    /** The criterion "has this item in the inventory". */
    public record TriggerInstance(ItemLike item) {}
}
