// Stand-in for Forge's net.minecraftforge.common.crafting.conditions.IConditionBuilder.
package net.minecraftforge.common.crafting.conditions;

public interface IConditionBuilder {}
