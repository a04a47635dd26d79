/*
 * Subscribed on the mod event bus, gatherData runs once per data run: it pulls the generator, its
 * pack output, the existing-file helper and the registry lookup future from the event, then adds
 * three providers that all write into that same pack output.
 */
package net.drasanix.walkmanmod.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Hands the item models to the client data run, and the recipes and POI tags to the server one.
 */
@Mod.EventBusSubscriber(modid = "walkmanmod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class DataGeneratorMod {
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput packOutput = generator.getPackOutput();
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();

        // The first argument gates each provider, so a run that includes only one side writes only
        // that side's files.
        generator.addProvider(event.includeClient(), new ItemModelProviderMod(packOutput, existingFileHelper));
        generator.addProvider(event.includeServer(), new RecipeProviderMod(packOutput));
        generator.addProvider(event.includeServer(), new PoiTypeTagsProviderMod(packOutput, lookupProvider, existingFileHelper));
    }
}
