/*
 * Generates smithing-transform recipes during data generation. m_245200_ passes the upgrade
 * template, the base walkman, Items.f_42416_ and the tier-one walkman to walkmanUpgrade.
 * walkmanUpgrade builds a recipe from three single-item ingredients and the result, attaches a
 * criterion named after the material, and hands the recipe to the writer.
 */
package net.drasanix.walkmanmod.datagen;

import java.util.function.Consumer;

import net.drasanix.walkmanmod.init.InitItems;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.SmithingTransformRecipeBuilder;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.crafting.conditions.IConditionBuilder;

public class RecipeProviderMod extends RecipeProvider implements IConditionBuilder {
    public RecipeProviderMod(PackOutput pOutput) {
        super(pOutput);
    }

    @Override
    protected void m_245200_(Consumer<FinishedRecipe> pWriter) {
        walkmanUpgrade(pWriter, InitItems.WALKMAN_T1_UPGRADE_SMITHING_TEMPLATE.get(), InitItems.WALKMAN.get(), Items.f_42416_, InitItems.WALKMAN_T1.get());
    }

    /**
     * Arguments reach the builder in the order template, base item, material, result, so swapping
     * them would change which slot each item belongs in. The recipe id is the result's m_176632_
     * name plus "_smithing", so a second call with the same result would repeat that id.
     */
    private void walkmanUpgrade(Consumer<FinishedRecipe> consumer, Item ingredientUpgrade, Item ingredientWalkman, Item ingredientMatirial, Item resoult){
        SmithingTransformRecipeBuilder.m_266555_(Ingredient.m_43929_(ingredientUpgrade),
                        Ingredient.m_43929_(ingredientWalkman),
                        Ingredient.m_43929_(ingredientMatirial),
                        RecipeCategory.TOOLS, resoult)
                .m_266439_("has_" + m_176632_(ingredientMatirial), m_125977_(ingredientMatirial))
                .m_266260_(consumer, m_176632_(resoult) + "_smithing");
    }
}
