/*
 * Runs when Forge constructs the walkmanmod mod: takes the mod event bus from the Java mod loading
 * context and passes that one bus to the register methods of InitItems, InitSounds, InitTabs and
 * InitVillagers, in that order.
 */
package net.drasanix.walkmanmod;

import net.drasanix.walkmanmod.init.InitItems;
import net.drasanix.walkmanmod.init.InitSounds;
import net.drasanix.walkmanmod.init.InitTabs;
import net.drasanix.walkmanmod.init.InitVillagers;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("walkmanmod")
public class WalkmanMod {
    public WalkmanMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        InitItems.register(modEventBus);
        InitSounds.register(modEventBus);
        InitTabs.register(modEventBus);
        InitVillagers.register(modEventBus);
    }
}
