/*
 * Registers the disc_jockey point-of-interest type and the disc_jockey villager profession that
 * works at it, each through its own DeferredRegister, and register attaches both to the bus.
 * InitEvents checks for this profession before adding trades, and PoiTypeTagsProviderMod tags this
 * POI type.
 */
package net.drasanix.walkmanmod.init;

import com.google.common.collect.ImmutableSet;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class InitVillagers {

    public static final DeferredRegister <PoiType> POI_TYPES = DeferredRegister.create(ForgeRegistries.POI_TYPES, "walkmanmod");
    public static final DeferredRegister <VillagerProfession> VILLAGER_PROFESSIONS = DeferredRegister.create(ForgeRegistries.VILLAGER_PROFESSIONS, "walkmanmod");

    public static final RegistryObject<PoiType> DISC_JOCKEY_POI = POI_TYPES.register("disc_jockey_poi",
            () -> new PoiType(ImmutableSet.copyOf(Blocks.f_50131_.m_49965_().m_61056_()),
                    1,1));
    public static final RegistryObject<VillagerProfession> DISC_JOCKEY = VILLAGER_PROFESSIONS.register("disc_jockey",
            () -> new VillagerProfession("disc_jockey", x -> x.get() == DISC_JOCKEY_POI.get(),
                    x -> x.get() == DISC_JOCKEY_POI.get(), ImmutableSet.of(), ImmutableSet.of(),
                    SoundEvents.f_12510_));

    /**
     * Both registers are attached here, so the POI type and the profession always join the same
     * bus together.
     */
    public static void register(IEventBus e){
        POI_TYPES.register(e);
        VILLAGER_PROFESSIONS.register(e);
    }
}
