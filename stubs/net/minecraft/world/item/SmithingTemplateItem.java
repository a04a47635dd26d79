// Stand-in for Minecraft's net.minecraft.world.item.SmithingTemplateItem.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class SmithingTemplateItem extends Item {
    public final List<Component> descriptions;
    public final List<ResourceLocation> baseSlotEmptyIcons;

    public SmithingTemplateItem(Component appliesTo, Component ingredients, Component upgradeDescription, Component baseSlotDescription,
            Component additionsSlotDescription, List<ResourceLocation> baseSlotEmptyIcons, List<ResourceLocation> additionalSlotEmptyIcons) {
        super(new Item.Properties());
        this.descriptions = List.of(appliesTo, ingredients, upgradeDescription, baseSlotDescription, additionsSlotDescription);
        // additionalSlotEmptyIcons is not kept here; Minecraft's class stores it too.
        this.baseSlotEmptyIcons = baseSlotEmptyIcons;
    }
}
