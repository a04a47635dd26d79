// Stand-in for Forge's net.minecraftforge.registries.IForgeRegistry.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Declares only three of Forge's many methods.
 */
public interface IForgeRegistry<T> {
    ResourceKey<? extends Registry<T>> getRegistryKey();

    T getValue(ResourceLocation id);

    ResourceLocation getKey(T value);
}
