// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistries.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    /**
     * Is the same object as BuiltInRegistries holds, typed Registry rather than Forge's
     * IForgeRegistry.
     */
    public static final Registry<SoundEvent> SOUND_EVENTS = BuiltInRegistries.f_256894_;
    public static final Registry<Item> ITEMS = new Registry<>("item");
    public static final Registry<PoiType> POI_TYPES = new Registry<>("point_of_interest_type");
    public static final Registry<VillagerProfession> VILLAGER_PROFESSIONS = new Registry<>("villager_profession");
}
