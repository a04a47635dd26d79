/*
 * Loads the mod and checks that the listed items, sound events, creative tab, POI type and
 * profession each carry the walkmanmod namespace and resolve to the same object their registry
 * holds. A second test shows that a deferred entry whose register was never attached to a bus
 * can't be read.
 */
package net.drasanix.walkmanmod;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import net.drasanix.walkmanmod.init.InitItems;
import net.drasanix.walkmanmod.init.InitSounds;
import net.drasanix.walkmanmod.init.InitTabs;
import net.drasanix.walkmanmod.init.InitVillagers;
import net.minecraft.core.Registry;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import standin.Launcher;

class WalkmanModTest {
    @Test
    void loadingRegistersEveryEntryUnderTheModId() throws Exception {
        Launcher.load();
        for (RegistryObject<Item> item : List.of(InitItems.WALKMAN, InitItems.WORLD_ON_FIRE_MUSIC_DISC, InitItems.RAID_MUSIC_DISC,
                InitItems.CARAVAN_MUSIC_DISC, InitItems.SHOCK_MUSIC_DISC, InitItems.SHRIEKER_MUSIC_DISC,
                InitItems.THE_DRAGON_MUSIC_DISC, InitItems.THE_WITHER_MUSIC_DISC)) {
            assertRegistered(ForgeRegistries.ITEMS, item);
        }
        for (var sound : List.of(InitSounds.RAID, InitSounds.CARAVAN, InitSounds.SHOCK, InitSounds.SHRIEKER,
                InitSounds.THE_WITHER_TRACK, InitSounds.THE_DRAGON, InitSounds.WORLD_ON_FIRE)) {
            assertRegistered(ForgeRegistries.SOUND_EVENTS, sound);
        }
        assertRegistered(Launcher.CREATIVE_MODE_TABS, InitTabs.WALKMAN_TAB);
        assertRegistered(ForgeRegistries.POI_TYPES, InitVillagers.DISC_JOCKEY_POI);
        assertRegistered(ForgeRegistries.VILLAGER_PROFESSIONS, InitVillagers.DISC_JOCKEY);
    }

    @Test
    void registryObjectThrowsBeforeItsRegistryLoads() {
        // This DeferredRegister is never given an event bus, so its object is never filled and get
        // throws.
        RegistryObject<Item> unloaded = DeferredRegister.create(ForgeRegistries.ITEMS, "walkmanmod")
                .register("unloaded", () -> new Item(new Item.Properties()));
        assertThrows(NullPointerException.class, unloaded::get);
    }

    private static <T> void assertRegistered(Registry<T> registry, RegistryObject<? extends T> object) {
        // assertSame, not assertEquals: the namespace must be the very same string instance, not
        // just equal text.
        assertSame("walkmanmod", object.getId().m_135827_());
        // The registry object must return the stored instance itself, not an equal copy.
        assertSame(registry.getValue(object.getId()), object.get());
    }
}
