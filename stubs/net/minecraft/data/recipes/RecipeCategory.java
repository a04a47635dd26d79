// Stand-in for Minecraft's net.minecraft.data.recipes.RecipeCategory.
package net.minecraft.data.recipes;

public enum RecipeCategory { TOOLS }
