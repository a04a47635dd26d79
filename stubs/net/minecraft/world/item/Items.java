// Stand-in for Minecraft's net.minecraft.world.item.Items: the vanilla items the mod names, under minecraft ids.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    /** BUNDLE */
    public static final Item f_151058_ = register("bundle", 1);
    /** BEEHIVE */
    public static final Item f_42786_ = register("beehive", 64);
    /** BEE_NEST */
    public static final Item f_42785_ = register("bee_nest", 64);
    /** EMERALD */
    public static final Item f_42616_ = register("emerald", 64);
    /** IRON_INGOT */
    public static final Item f_42416_ = register("iron_ingot", 64);

    private static Item register(String name, int maxStackSize) {
        Item item = new Item(new Item.Properties().m_41487_(maxStackSize));
        ForgeRegistries.ITEMS.register(new ResourceLocation(name), item);
        return item;
    }
}
