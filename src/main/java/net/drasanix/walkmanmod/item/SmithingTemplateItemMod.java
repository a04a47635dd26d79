package net.drasanix.walkmanmod.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.SmithingTemplateItem;

public class SmithingTemplateItemMod extends SmithingTemplateItem { // Extends SmithingTemplateItem - important part

    private static final ChatFormatting TITLE_FORMAT = ChatFormatting.GRAY;
    private static final ChatFormatting DESCRIPTION_FORMAT = ChatFormatting.BLUE;
    private static final ResourceLocation EMPTY_SLOT_WALKMAN = new ResourceLocation("walkmanmod", "item/empty_slot_walkman"); // Custom icon! Must point to actual icon.
    /**
     * With no namespace these resolve under "minecraft", so they reuse the vanilla empty-slot
     * icons.
     */
    private static final ResourceLocation EMPTY_SLOT_INGOT = new ResourceLocation("item/empty_slot_ingot");
    private static final ResourceLocation EMPTY_SLOT_DIAMOND = new ResourceLocation("item/empty_slot_diamond");
    private static final ResourceLocation EMPTY_SLOT_AMETHYST_SHARD = new ResourceLocation("item/empty_slot_amethyst_shard");

    // Plug into SmithingTemplateItem constructor.
    public SmithingTemplateItemMod(Component appliesTo, Component ingredients, Component upgradeDescription, Component baseSlotDescription, Component additionsSlotDescription, List<ResourceLocation> baseSlotEmptyIcons, List<ResourceLocation> additionalSlotEmptyIcons) {
        // This only forwards every argument unchanged to the parent constructor.
        super(appliesTo, ingredients, upgradeDescription, baseSlotDescription, additionsSlotDescription, baseSlotEmptyIcons, additionalSlotEmptyIcons);
    }

    /**
     * For type "gold", the keys become "smithing_template.walkman_gold_upgrade.applies_to" and
     * ".ingredients", and the title becomes "walkman_gold_upgrade", all under walkmanmod. The two
     * slot descriptions ignore type, so every variant shares them.
     */
    public static SmithingTemplateItem createWalkmanUpgradeTemplate(String type) { // Creates a new smithing template! Also, can take in a string for different upgrade types!
        return new SmithingTemplateItem(
                Component.m_237115_(Util.m_137492_("item", new ResourceLocation("walkmanmod", "smithing_template." + "walkman_" + type + "_upgrade" + ".applies_to"))).m_130940_(DESCRIPTION_FORMAT),
                Component.m_237115_(Util.m_137492_("item", new ResourceLocation("walkmanmod", "smithing_template." + "walkman_" + type + "_upgrade" + ".ingredients"))).m_130940_(DESCRIPTION_FORMAT),
                Component.m_237115_(Util.m_137492_("upgrade", new ResourceLocation("walkmanmod", "walkman_" + type + "_upgrade"))).m_130940_(TITLE_FORMAT),
                Component.m_237115_(Util.m_137492_("item", new ResourceLocation("walkmanmod", "smithing_template." + "walkman_upgrade" + ".base_slot_description"))),
                Component.m_237115_(Util.m_137492_("item", new ResourceLocation("walkmanmod", "smithing_template." + "walkman_upgrade" + ".additions_slot_description"))),
                m_266257_(),
                m_266579_()
        );
    }
    /**
     * With a single entry, the base slot always shows the walkman outline.
     */
    private static List<ResourceLocation> m_266257_() { // Designates an icon for the item you will be hovering over for the template.
        return List.of(EMPTY_SLOT_WALKMAN);
    }

    private static List<ResourceLocation> m_266579_() { // This is the list of icons for the items you can use with the upgrade template in the smithing table.
        // The additions-slot icons are taken in list order, and each path must name a texture that
        // exists.
        return List.of(EMPTY_SLOT_INGOT, EMPTY_SLOT_AMETHYST_SHARD, EMPTY_SLOT_DIAMOND); // Used the respective items, but to pick custom ones (png), just set the location.
    }
}
