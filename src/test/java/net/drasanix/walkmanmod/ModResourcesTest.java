/*
 * Loads the mod, then gathers the lang keys and textures its registered content refers to: the tab
 * title, the villager profession key, each mod item's description id, the name the walkman gives
 * each disc, and each smithing template's descriptions and empty-slot icons. Each key must be in
 * en_us.json and each texture must be a png under the assets folder. Last, the first sound file of
 * each registered sound event must exist as an ogg.
 */
package net.drasanix.walkmanmod;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.drasanix.walkmanmod.init.InitItems;
import net.drasanix.walkmanmod.init.InitTabs;
import net.drasanix.walkmanmod.init.InitVillagers;
import net.drasanix.walkmanmod.item.WalkManItem;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.RecordItem;
import net.minecraft.world.item.SmithingTemplateItem;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import standin.Launcher;

/** A key missing from the lang file shows raw in the game, a missing sound is silence. */
class ModResourcesTest {
    @Test
    void everyKeySoundAndTextureTheModUsesIsShipped() throws Exception {
        Launcher.load();
        JsonObject lang = JsonParser.parseReader(new InputStreamReader(resource("lang/en_us.json").openStream())).getAsJsonObject();
        JsonObject sounds = JsonParser.parseReader(new InputStreamReader(resource("sounds.json").openStream())).getAsJsonObject();
        WalkManItem walkman = (WalkManItem) InitItems.WALKMAN.get();
        // getString gives back the raw key in this setup (the tab test expects
        // creativetab.walkman_tab), so the tab name can be looked up as a key.
        List<String> keys = new ArrayList<>(List.of(InitTabs.WALKMAN_TAB.get().getDisplayName().getString(),
                "entity.minecraft.villager.walkmanmod." + InitVillagers.DISC_JOCKEY.get().name()));
        List<ResourceLocation> textures = new ArrayList<>();
        ForgeRegistries.ITEMS.entries().forEach((id, item) -> {
            // Only the mod's own ids count; other entries in the shared item registry are skipped.
            if (!id.m_135827_().equals("walkmanmod")) return;
            ItemStack stack = new ItemStack(item);
            keys.add(stack.m_41778_());
            textures.add(new ResourceLocation("walkmanmod", "item/" + id.m_135815_()));
            // Discs are checked under the name the walkman shows for them, not only their own
            // description id.
            if (item instanceof RecordItem) keys.add(walkman.getDisplayName(stack).getString());
            if (item instanceof SmithingTemplateItem template) {
                template.descriptions.forEach(description -> keys.add(description.getString()));
                textures.addAll(template.baseSlotEmptyIcons);
            }
        });
        keys.forEach(key -> assertTrue(lang.has(key), key));
        textures.forEach(texture -> assertNotNull(resource("textures/" + texture.m_135815_() + ".png"), texture.toString()));
        ForgeRegistries.SOUND_EVENTS.entries().keySet().forEach(id -> {
            // Only the first sound listed for each event is checked; an event with no sounds.json
            // entry ends in a null pointer, not an assertion.
            String name = sounds.getAsJsonObject(id.m_135815_()).getAsJsonArray("sounds").get(0).getAsJsonObject().get("name").getAsString();
            assertNotNull(resource("sounds/" + new ResourceLocation(name).m_135815_() + ".ogg"), id.toString());
        });
    }

    private static URL resource(String path) {
        // Class.getResource gives null for an absent file, which the png and ogg checks then
        // report along with the path.
        return ModResourcesTest.class.getResource("/assets/walkmanmod/" + path);
    }
}
