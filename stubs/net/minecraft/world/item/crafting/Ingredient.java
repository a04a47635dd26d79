// Stand-in for Minecraft's net.minecraft.world.item.crafting.Ingredient.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public record Ingredient(ItemLike... items) {
    /** of */
    public static Ingredient m_43929_(ItemLike... items) { return new Ingredient(items); }

    /**
     * Not in the game's Ingredient: builds the item's JSON from its registry key.
     */
    public static JsonObject itemJson(ItemLike item) {
        JsonObject json = new JsonObject();
        json.addProperty("item", ForgeRegistries.ITEMS.getKey(item.m_5456_()).toString());
        return json;
    }

    public JsonElement toJson() {
        if (items.length == 1) return itemJson(items[0]);
        JsonArray array = new JsonArray();
        for (ItemLike item : items) array.add(itemJson(item));
        return array;
    }
}
