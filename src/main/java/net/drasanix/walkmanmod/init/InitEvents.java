/*
 * Adds trades to the disc_jockey villager profession registered in InitVillagers. Forge finds this
 * class through @Mod.EventBusSubscriber and calls the static addCustomTrades with each
 * profession's trade lists, keyed by level. The method leaves every other profession untouched.
 * For disc_jockey it appends two offers to each of levels 1 through 4, and each offer sells one
 * walkman or music disc for a stack of Items.f_42616_.
 */
package net.drasanix.walkmanmod.init;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.List;

import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "walkmanmod")
public class InitEvents {

    @SubscribeEvent
    public static void addCustomTrades(VillagerTradesEvent event) {
        // The event fires for other professions too, and the identity check keeps their lists from
        // being changed.
        if(event.getType() == InitVillagers.DISC_JOCKEY.get()) {
            // get returns the list for a level and null for a missing key, so the add calls below
            // rely on levels 1 to 4 being present in the event's map.
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();

            // Each listing is a lambda, so a new MerchantOffer is built whenever a villager
            // receives the trade. The trailing arguments are max uses 10, experience 8 and price
            // multiplier 0.02. trader and rand are ignored, so every disc jockey gets identical
            // prices.
            trades.get(1).add(((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.f_42616_, 27),
                    new ItemStack(InitItems.WALKMAN.get(), 1),
                    10,8,0.02f)));
            // This offer and all the disc offers after it cost 26 of Items.f_42616_, one less than
            // the walkman offer above.
            trades.get(1).add(((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.f_42616_, 26),
                    new ItemStack(InitItems.SHOCK_MUSIC_DISC.get(), 1),
                    10,8,0.02f)));
            trades.get(2).add(((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.f_42616_, 26),
                    new ItemStack(InitItems.RAID_MUSIC_DISC.get(), 1),
                    10,8,0.02f)));
            trades.get(2).add(((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.f_42616_, 26),
                    new ItemStack(InitItems.SHRIEKER_MUSIC_DISC.get(), 1),
                    10,8,0.02f)));
            trades.get(3).add(((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.f_42616_, 26),
                    new ItemStack(InitItems.CARAVAN_MUSIC_DISC.get(), 1),
                    10,8,0.02f)));
            trades.get(3).add(((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.f_42616_, 26),
                    new ItemStack(InitItems.THE_WITHER_MUSIC_DISC.get(), 1),
                    10,8,0.02f)));
            // Level 4 holds the last two discs, and this method adds nothing to level 5.
            trades.get(4).add(((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.f_42616_, 26),
                    new ItemStack(InitItems.THE_DRAGON_MUSIC_DISC.get(), 1),
                    10,8,0.02f)));
            trades.get(4).add(((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.f_42616_, 26),
                    new ItemStack(InitItems.WORLD_ON_FIRE_MUSIC_DISC.get(), 1),
                    10,8,0.02f)));

        }

    }

}
