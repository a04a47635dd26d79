/*
 * Registers one creative-mode tab through a DeferredRegister. The builder is given an icon taken
 * from the walkman item, a translatable title key, and a callback that fills the tab with three
 * walkman items and then seven discs. The chain ends in m_257652_, whose result is the registered
 * tab.
 */
package net.drasanix.walkmanmod.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class InitTabs {
    /**
     * Unlike the other Init classes, the registry key comes from Registries.f_279569_ and not from
     * a ForgeRegistries entry.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, "walkmanmod");

    /**
     * Because the icon is a supplier, InitItems.WALKMAN.get() runs only when the tab requests it,
     * not while this field initialises, which is before items exist.
     */
    public static final RegistryObject<CreativeModeTab> WALKMAN_TAB = InitTabs.CREATIVE_MODE_TABS.register("walkman_tab",
            () -> CreativeModeTab.builder().m_257737_(() -> new ItemStack(InitItems.WALKMAN.get())).m_257941_(Component.m_237115_("creativetab.walkman_tab"))
                    .m_257501_((pParameters, pOutput) -> {
                        //Walkman
                        pOutput.m_246326_(InitItems.WALKMAN.get());
                        // Items appear in the tab in the order they are passed to the output.
                        pOutput.m_246326_(InitItems.WALKMAN_T1.get());
                        pOutput.m_246326_(InitItems.WALKMAN_T1_UPGRADE_SMITHING_TEMPLATE.get());

                        //Disks
                        pOutput.m_246326_(InitItems.CARAVAN_MUSIC_DISC.get());
                        pOutput.m_246326_(InitItems.RAID_MUSIC_DISC.get());
                        pOutput.m_246326_(InitItems.SHOCK_MUSIC_DISC.get());
                        pOutput.m_246326_(InitItems.SHRIEKER_MUSIC_DISC.get());
                        pOutput.m_246326_(InitItems.THE_DRAGON_MUSIC_DISC.get());
                        pOutput.m_246326_(InitItems.THE_WITHER_MUSIC_DISC.get());
                        pOutput.m_246326_(InitItems.WORLD_ON_FIRE_MUSIC_DISC.get());
                    }).m_257652_());

    /**
     * Attaches CREATIVE_MODE_TABS to the bus so that the tab is registered.
     */
    public static void register(IEventBus e){ CREATIVE_MODE_TABS.register(e);}
}
