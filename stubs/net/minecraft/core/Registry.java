// Stand-in for Minecraft's net.minecraft.core.Registry: ids to values, in registration order.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;

public class Registry<T> implements IForgeRegistry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();

    public Registry(String name) { this.key = new ResourceKey<>(new ResourceLocation(name)); }

    public ResourceKey<? extends Registry<T>> getRegistryKey() { return key; }

    /**
     * Accepts any id at any time, and a repeated id silently replaces the old value, whereas
     * Minecraft's registries throw on duplicate keys and after freezing.
     */
    public void register(ResourceLocation id, T value) { byId.put(id, value); }

    public T getValue(ResourceLocation id) { return byId.get(id); }

    public ResourceLocation getKey(T value) {
        return byId.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    public Map<ResourceLocation, T> entries() { return byId; }

    /** wrapAsHolder */
    public Holder<T> m_263177_(T value) { return new Holder<>(value); }
}
