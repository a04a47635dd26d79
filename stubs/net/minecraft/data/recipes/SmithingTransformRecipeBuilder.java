// Stand-in for Minecraft's net.minecraft.data.recipes.SmithingTransformRecipeBuilder.
package net.minecraft.data.recipes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import com.google.gson.JsonObject;

import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;

public class SmithingTransformRecipeBuilder {
    private final Ingredient template;
    private final Ingredient base;
    private final Ingredient addition;
    private final Item result;
    public final Map<String, InventoryChangeTrigger.TriggerInstance> criteria = new LinkedHashMap<>();

    private SmithingTransformRecipeBuilder(Ingredient template, Ingredient base, Ingredient addition, Item result) {
        this.template = template;
        this.base = base;
        this.addition = addition;
        this.result = result;
    }

    /** smithing */
    public static SmithingTransformRecipeBuilder m_266555_(Ingredient template, Ingredient base, Ingredient addition, RecipeCategory category, Item result) {
        // The category is dropped in this stub; Minecraft uses it to choose the folder of the
        // recipe's advancement.
        return new SmithingTransformRecipeBuilder(template, base, addition, result);
    }

    /** unlocks */
    public SmithingTransformRecipeBuilder m_266439_(String name, InventoryChangeTrigger.TriggerInstance criterion) {
        criteria.put(name, criterion);
        return this;
    }

    /** save: the id is read as a ResourceLocation */
    public void m_266260_(Consumer<FinishedRecipe> writer, String id) {
        // An empty criteria map is accepted and the criteria are not written here, unlike
        // Minecraft, which throws IllegalStateException when no unlock criterion is set.
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:smithing_transform");
        json.add("template", template.toJson());
        json.add("base", base.toJson());
        json.add("addition", addition.toJson());
        json.add("result", Ingredient.itemJson(result));
        writer.accept(new FinishedRecipe(new ResourceLocation(id), json));
    }
}
