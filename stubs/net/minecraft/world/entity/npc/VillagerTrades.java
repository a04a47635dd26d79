// Stand-in for Minecraft's net.minecraft.world.entity.npc.VillagerTrades.
package net.minecraft.world.entity.npc;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.trading.MerchantOffer;

/**
 * Holds only ItemListing, without Minecraft's trade tables.
 */
public class VillagerTrades {
    @FunctionalInterface
    public interface ItemListing {
        /** getOffer */
        MerchantOffer m_213663_(Entity trader, RandomSource random);
    }
}
