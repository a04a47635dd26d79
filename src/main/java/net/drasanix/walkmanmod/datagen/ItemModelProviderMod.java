/*
 * Generates item model files for the walkmanmod namespace during data generation. registerModels
 * runs each listed item through simpleItem, which writes a model whose parent is item/generated
 * and whose layer0 texture is found under item/ in walkmanmod. The model name and the texture name
 * both come from m_135815_ of the item's registry id.
 */
package net.drasanix.walkmanmod.datagen;

import net.drasanix.walkmanmod.init.InitItems;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.model.generators.ItemModelBuilder;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryObject;

public class ItemModelProviderMod extends ItemModelProvider {

    public ItemModelProviderMod(PackOutput output, ExistingFileHelper existingFileHelper) {
        // Models are written under the walkmanmod namespace, the same one the items are registered
        // in by InitItems.
        super(output, "walkmanmod", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        // Each item named here gets one model; an item added to InitItems but not listed here gets
        // no model from this provider.
        simpleItem (InitItems.WALKMAN);
        simpleItem (InitItems.WALKMAN_T1);
        simpleItem (InitItems.WALKMAN_T1_UPGRADE_SMITHING_TEMPLATE);
        simpleItem (InitItems.CARAVAN_MUSIC_DISC);
        simpleItem (InitItems.RAID_MUSIC_DISC);
        simpleItem (InitItems.SHOCK_MUSIC_DISC);
        simpleItem (InitItems.SHRIEKER_MUSIC_DISC);
        simpleItem (InitItems.THE_DRAGON_MUSIC_DISC);
        simpleItem (InitItems.THE_WITHER_MUSIC_DISC);
        simpleItem (InitItems.WORLD_ON_FIRE_MUSIC_DISC);
    }

    /**
     * Deriving both the file name and the texture path from the same id keeps them in step; the
     * returned builder is ignored by registerModels.
     */
    private ItemModelBuilder simpleItem(RegistryObject<Item> item) {
        return withExistingParent(item.getId().m_135815_(),
                new ResourceLocation("item/generated")).texture("layer0",
                new ResourceLocation("walkmanmod", "item/" + item.getId().m_135815_()));
    }

}
