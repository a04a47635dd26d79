// Stand-in for Minecraft's net.minecraft.tags.TagKey: a tag that knows its members.
package net.minecraft.tags;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation location, Set<T> members) {
    public TagKey(String path) { this(new ResourceLocation(path), new HashSet<>()); }
}
