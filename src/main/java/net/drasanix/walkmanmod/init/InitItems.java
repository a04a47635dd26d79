/*
 * Declares all of the mod's items through one DeferredRegister: two walkman tiers, the smithing
 * template that links them, and seven music discs that play sounds from InitSounds. The
 * RegistryObject fields are only handles until register(IEventBus) has attached ITEMS and
 * registration has run; calling get() before then fails. Models, recipes, trades and the creative
 * tab all read these fields.
 */
package net.drasanix.walkmanmod.init;

import net.drasanix.walkmanmod.item.SmithingTemplateItemMod;
import net.drasanix.walkmanmod.item.WalkManItem;
import net.drasanix.walkmanmod.item.WalkmanT1Item;
import net.drasanix.walkmanmod.item.WalkmanProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.RecordItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class InitItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "walkmanmod");
    /**
     * Every item here uses Item.Properties().m_41487_(1). WalkmanProperties gives the base walkman
     * slot 1 and the T1 walkman slot 2.
     */
    public static final RegistryObject<Item> WALKMAN = ITEMS.register("walkman",
            () -> new WalkManItem(new Item.Properties().m_41487_(1), new WalkmanProperties().slot(1)));
    public static final RegistryObject<Item> WALKMAN_T1 = ITEMS.register("walkman_t1",
            () -> new WalkmanT1Item(new Item.Properties().m_41487_(1), new WalkmanProperties().slot(2)));
    /**
     * The template comes from a factory on SmithingTemplateItemMod that is given the tier name t1.
     */
    public static final RegistryObject<Item> WALKMAN_T1_UPGRADE_SMITHING_TEMPLATE = ITEMS.register("walkman_t1_upgrade_smithing_template",
            () -> SmithingTemplateItemMod.createWalkmanUpgradeTemplate("t1"));

    /**
     * RecordItem takes a comparator output value, the sound handle, the properties and the length
     * in ticks. The comparator values run 1 through 7 and are all different. Here 3700 ticks at 20
     * per second is 185 seconds.
     */
    public static final RegistryObject<Item> WORLD_ON_FIRE_MUSIC_DISC = InitItems.ITEMS.register("music_disc_world_on_fire",
            () -> new RecordItem(1, InitSounds.WORLD_ON_FIRE, new Item.Properties().m_41487_(1), 3700));

    public static final RegistryObject<Item> RAID_MUSIC_DISC = InitItems.ITEMS.register("music_disc_raid",
            () -> new RecordItem(2, InitSounds.RAID, new Item.Properties().m_41487_(1), 4140));

    public static final RegistryObject<Item> CARAVAN_MUSIC_DISC = InitItems.ITEMS.register("music_disc_caravan",
            () -> new RecordItem(3, InitSounds.CARAVAN, new Item.Properties().m_41487_(1), 7240));

    public static final RegistryObject<Item> SHOCK_MUSIC_DISC = InitItems.ITEMS.register("music_disc_shock",
            () -> new RecordItem(4, InitSounds.SHOCK, new Item.Properties().m_41487_(1), 2560));

    public static final RegistryObject<Item> SHRIEKER_MUSIC_DISC = InitItems.ITEMS.register("music_disc_shrieker",
            () -> new RecordItem(5, InitSounds.SHRIEKER, new Item.Properties().m_41487_(1), 2580));

    public static final RegistryObject<Item> THE_DRAGON_MUSIC_DISC = InitItems.ITEMS.register("music_disc_the_dragon",
            () -> new RecordItem(6, InitSounds.THE_DRAGON, new Item.Properties().m_41487_(1), 3480));

    /**
     * The registry name music_disc_the_whiter differs from the field name, and the models from
     * ItemModelProviderMod are named from this registry id, not from the field.
     */
    public static final RegistryObject<Item> THE_WITHER_MUSIC_DISC = InitItems.ITEMS.register("music_disc_the_whiter",
            () -> new RecordItem(7, InitSounds.THE_WITHER_TRACK, new Item.Properties().m_41487_(1), 2980));
    /**
     * Must be called on the bus that runs registration; until it is, none of the suppliers above
     * execute.
     */
    public static void register(IEventBus e){ ITEMS.register(e);}
}
