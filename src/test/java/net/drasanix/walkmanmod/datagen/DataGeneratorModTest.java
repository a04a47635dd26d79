/*
 * Runs a full data generation into a fresh temporary folder and reads the written JSON back: a
 * generated item model for each mod item pointing at its own texture, the job-site tag and the
 * tier-one smithing recipe.
 */
package net.drasanix.walkmanmod.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.drasanix.walkmanmod.init.InitItems;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.Launcher;

class DataGeneratorModTest {
    @Test
    void aDataRunWritesItemModelsTheRecipeAndTheJobSiteTag(@TempDir Path folder) throws Exception {
        Launcher.load();
        // Counts every written file, so adding an item model, recipe or tag changes this total.
        assertEquals(12, Launcher.runData(folder).size());
        for (var id : ForgeRegistries.ITEMS.entries().keySet()) {
            if (!id.m_135827_().equals("walkmanmod")) continue;
            JsonObject model = read(folder.resolve("assets/walkmanmod/models/item/" + id.m_135815_() + ".json"));
            assertEquals("minecraft:item/generated", model.get("parent").getAsString());
            assertEquals("walkmanmod:item/" + id.m_135815_(), model.getAsJsonObject("textures").get("layer0").getAsString());
        }

        // The tag is written under the minecraft namespace, adding to the vanilla job-site tag,
        // and its entry is an object with an id field rather than a bare string.
        JsonObject tag = read(folder.resolve("data/minecraft/tags/point_of_interest_type/acquirable_job_site.json"));
        assertEquals("walkmanmod:disc_jockey_poi", tag.getAsJsonArray("values").get(0).getAsJsonObject().get("id").getAsString());

        // The recipe also lands under data/minecraft, although every item in it but the iron ingot
        // belongs to walkmanmod.
        JsonObject recipe = read(folder.resolve("data/minecraft/recipes/walkman_t1_smithing.json"));
        assertEquals("minecraft:smithing_transform", recipe.get("type").getAsString());
        assertEquals("walkmanmod:walkman_t1_upgrade_smithing_template", item(recipe, "template"));
        assertEquals("walkmanmod:walkman", item(recipe, "base"));
        assertEquals("minecraft:iron_ingot", item(recipe, "addition"));
        // Compared against the registry object's id, so this check follows the tier-one item's
        // registered name.
        assertEquals(InitItems.WALKMAN_T1.getId().toString(), item(recipe, "result"));
    }

    private static JsonObject read(Path file) throws Exception {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    private static String item(JsonObject recipe, String key) {
        return recipe.getAsJsonObject(key).get("item").getAsString();
    }
}
