/*
 * Registers the seven sound events played by the music discs in InitItems, all through one
 * DeferredRegister in the walkmanmod namespace.
 */
package net.drasanix.walkmanmod.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class InitSounds {

    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "walkmanmod");

    /**
     * Static fields initialise from top to bottom, and each of these calls adds to SOUND_EVENTS,
     * so SOUND_EVENTS must stay declared above them or it would still be null here.
     */
    public static final RegistryObject<SoundEvent> RAID = registerSoundEvents("raid");
    public static final RegistryObject<SoundEvent> CARAVAN = registerSoundEvents("caravan");
    public static final RegistryObject<SoundEvent> SHOCK = registerSoundEvents("shock");
    public static final RegistryObject<SoundEvent> SHRIEKER = registerSoundEvents("shrieker");
    public static final RegistryObject<SoundEvent> THE_WITHER_TRACK = registerSoundEvents("the_wither_track");
    public static final RegistryObject<SoundEvent> THE_DRAGON = registerSoundEvents("the_dragon");
    public static final RegistryObject<SoundEvent> WORLD_ON_FIRE = registerSoundEvents("world_on_fire");

    /**
     * The registry name and the sound id are the same string; "raid", for example, becomes
     * walkmanmod:raid. m_262824_ runs inside the supplier, only when registration calls it.
     */
    private static RegistryObject<SoundEvent> registerSoundEvents(String name) {
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation("walkmanmod", name)));
    }

    /**
     * Attaches SOUND_EVENTS to the bus; this must happen before the discs' sound handles are
     * resolved.
     */
    public static void register(IEventBus eventBus) { SOUND_EVENTS.register(eventBus);}
}
