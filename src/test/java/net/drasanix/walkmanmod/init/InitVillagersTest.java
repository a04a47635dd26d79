/*
 * Loads the mod once for all tests, then reads back what the host received: the disc jockey's
 * trade listings for each level, the creative tab's title, icon and item order, and the disc
 * jockey POI together with the profession's job-site predicates. A bare farmer profession run
 * through the same trade gathering shows that the mod adds nothing to other professions.
 */
package net.drasanix.walkmanmod.init;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import com.google.common.collect.ImmutableSet;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Launcher;

/** The disc jockey and the creative tab, as the loader hands them to the host. */
class InitVillagersTest {
    @BeforeAll
    static void load() throws Exception {
        Launcher.load();
    }

    @Test
    void discJockeySellsTheWalkmanAndDiscsWithAFreshOfferPerCallAndLeavesOtherProfessionsAlone() {
        // Trade listings are keyed by villager level; levels 1 to 5 are read below.
        Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = Launcher.TRADES.get(InitVillagers.DISC_JOCKEY.get());
        List<Item> sold = new ArrayList<>();
        for (int level = 1; level <= 5; level++) {
            for (VillagerTrades.ItemListing listing : trades.get(level)) {
                // Called with null for both arguments, so an offer can't depend on the trader or
                // on randomness.
                MerchantOffer offer = listing.m_213663_(null, null);
                // Two calls must give two separate offer objects, since an offer counts its own
                // uses.
                assertNotSame(offer, listing.m_213663_(null, null));
                boolean walkman = offer.result().m_150930_(InitItems.WALKMAN.get());
                // The walkman costs 27 emeralds and each disc costs 26.
                assertEquals(walkman ? 27 : 26, offer.cost().m_41613_());
                assertSame(Items.f_42616_, offer.cost().m_41720_());
                // Each offer gives 10 uses, 8 experience and a 0.02 price multiplier.
                assertEquals(List.of(10, 8, 0.02f), List.of(offer.maxUses(), offer.xp(), offer.priceMultiplier()));
                sold.add(offer.result().m_41720_());
            }
            // Levels 1 to 4 hold two listings each and level 5 holds none, which gives the eight
            // sold items checked next.
            assertEquals(level < 5 ? 2 : 0, trades.get(level).size());
        }
        // The order follows the levels: walkman and shock at 1, raid and shrieker at 2, caravan
        // and wither at 3, dragon and world on fire at 4.
        assertEquals(List.of(InitItems.WALKMAN.get(), InitItems.SHOCK_MUSIC_DISC.get(), InitItems.RAID_MUSIC_DISC.get(),
                InitItems.SHRIEKER_MUSIC_DISC.get(), InitItems.CARAVAN_MUSIC_DISC.get(), InitItems.THE_WITHER_MUSIC_DISC.get(),
                InitItems.THE_DRAGON_MUSIC_DISC.get(), InitItems.WORLD_ON_FIRE_MUSIC_DISC.get()), sold);

        // Its job-site predicates match nothing, and every level of the map returned by the mod's
        // trade gathering must be empty.
        Launcher.gatherTrades(new VillagerProfession("farmer", x -> false, x -> false, ImmutableSet.of(), ImmutableSet.of(), null))
                .values().forEach(listings -> assertTrue(listings.isEmpty()));
    }

    @Test
    void walkmanTabListsTheWalkmenThenTheDiscs() {
        CreativeModeTab tab = InitTabs.WALKMAN_TAB.get();
        assertEquals("creativetab.walkman_tab", tab.getDisplayName().getString());
        assertSame(InitItems.WALKMAN.get(), tab.getIconItem().m_41720_());
        // The walkman, tier one and template come first, then the seven discs in alphabetical
        // order, which differs from the trade order.
        assertEquals(List.of(InitItems.WALKMAN.get(), InitItems.WALKMAN_T1.get(), InitItems.WALKMAN_T1_UPGRADE_SMITHING_TEMPLATE.get(),
                InitItems.CARAVAN_MUSIC_DISC.get(), InitItems.RAID_MUSIC_DISC.get(), InitItems.SHOCK_MUSIC_DISC.get(),
                InitItems.SHRIEKER_MUSIC_DISC.get(), InitItems.THE_DRAGON_MUSIC_DISC.get(), InitItems.THE_WITHER_MUSIC_DISC.get(),
                InitItems.WORLD_ON_FIRE_MUSIC_DISC.get()), tab.getDisplayItems().stream().map(ItemStack::m_41720_).toList());
    }

    @Test
    void jobSiteIsEveryJukeboxStateAndOnlyItsPoiTakesTheProfession() {
        PoiType poi = InitVillagers.DISC_JOCKEY_POI.get();
        assertEquals(Set.copyOf(Blocks.f_50131_.m_49965_().m_61056_()), poi.matchingStates());
        // Every state of that block, two in all, counts as a disc jockey job site.
        assertEquals(2, poi.matchingStates().size());
        // One ticket lets a single villager claim each site, and the valid range is 1.
        assertEquals(List.of(1, 1), List.of(poi.maxTickets(), poi.validRange()));

        VillagerProfession discJockey = InitVillagers.DISC_JOCKEY.get();
        // Same states and numbers, but a different POI object; both predicates must reject it, so
        // they match by POI identity and not by states.
        Holder<PoiType> other = new Holder<>(new PoiType(poi.matchingStates(), 1, 1));
        for (var jobSite : List.of(discJockey.heldJobSite(), discJockey.acquirableJobSite())) {
            assertTrue(jobSite.test(new Holder<>(poi)));
            assertFalse(jobSite.test(other));
        }
    }
}
