// Stand-in for Minecraft's net.minecraft.tags.ItemTags.
package net.minecraft.tags;

import net.minecraft.world.item.Item;

public class ItemTags {
    /** MUSIC_DISCS */
    public static final TagKey<Item> f_13158_ = new TagKey<>("music_discs");
}
