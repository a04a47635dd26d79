// Stand-in for Forge's net.minecraftforge.client.model.generators.ItemModelBuilder.
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public class ItemModelBuilder {
    final JsonObject json = new JsonObject();
    private final JsonObject textures = new JsonObject();

    ItemModelBuilder(ResourceLocation parent) {
        json.addProperty("parent", parent.toString());
        json.add("textures", textures);
    }

    /**
     * Skips Forge's check that the texture exists.
     */
    public ItemModelBuilder texture(String key, ResourceLocation texture) {
        textures.addProperty(key, texture.toString());
        return this;
    }
}
