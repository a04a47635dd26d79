// Stand-in for Minecraft's net.minecraft.data.recipes.RecipeProvider: writes data/<ns>/recipes/<path>.json.
package net.minecraft.data.recipes;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class RecipeProvider implements DataProvider {
    private final PackOutput output;

    public RecipeProvider(PackOutput output) { this.output = output; }

    /** buildRecipes */
    protected abstract void m_245200_(Consumer<FinishedRecipe> writer);

    /** getItemName */
    protected static String m_176632_(ItemLike item) { return ForgeRegistries.ITEMS.getKey(item.m_5456_()).m_135815_(); }

    /** has */
    protected static InventoryChangeTrigger.TriggerInstance m_125977_(ItemLike item) { return new InventoryChangeTrigger.TriggerInstance(item); }

    public void run() throws IOException {
        List<FinishedRecipe> recipes = new ArrayList<>();
        m_245200_(recipes::add);
        for (FinishedRecipe recipe : recipes) {
            // Only the recipe JSON is written here; Minecraft's RecipeProvider also writes an
            // unlock advancement for each recipe.
            output.writeJson("data/" + recipe.id().m_135827_() + "/recipes/" + recipe.id().m_135815_() + ".json", recipe.json());
        }
    }
}
