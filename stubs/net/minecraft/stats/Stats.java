// Stand-in for Minecraft's net.minecraft.stats.Stats.
package net.minecraft.stats;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/**
 * Nothing here is registered, unlike Minecraft's stats.
 */
public class Stats {
    /** PLAY_RECORD */
    public static final ResourceLocation f_12965_ = new ResourceLocation("play_record");
    /** ITEM_USED */
    public static final StatType<Item> f_12982_ = new StatType<>();
}
