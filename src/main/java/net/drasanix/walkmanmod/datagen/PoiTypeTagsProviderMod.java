/*
 * Generates a point-of-interest type tag during data generation, adding the disc_jockey_poi type
 * registered in InitVillagers to the PoiTypeTags.f_215875_ tag.
 */
package net.drasanix.walkmanmod.datagen;

import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.PoiTypeTagsProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.PoiTypeTags;
import net.minecraftforge.common.data.ExistingFileHelper;

public class PoiTypeTagsProviderMod extends PoiTypeTagsProvider {
    public PoiTypeTagsProviderMod(PackOutput pOutput, CompletableFuture<HolderLookup.Provider> pProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(pOutput, pProvider, "walkmanmod", existingFileHelper);
    }

    @Override
    protected void m_6577_(HolderLookup.Provider pProvider) {
        // The id is spelled out by hand as walkmanmod:disc_jockey_poi, so it has to match the name
        // passed to POI_TYPES.register in InitVillagers.
        this.m_206424_(PoiTypeTags.f_215875_).m_176839_(new ResourceLocation("walkmanmod", "disc_jockey_poi"));
    }
}
