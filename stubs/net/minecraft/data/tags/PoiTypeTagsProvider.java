// Stand-in for Minecraft's net.minecraft.data.tags.PoiTypeTagsProvider: writes data/<ns>/tags/point_of_interest_type/<path>.json.
package net.minecraft.data.tags;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class PoiTypeTagsProvider implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final Map<ResourceLocation, JsonArray> tags = new LinkedHashMap<>();

    /**
     * The modid and existingFileHelper are ignored in this stub; Forge's tag providers keep them
     * and use the helper to check that required references exist.
     */
    public PoiTypeTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, String modid,
            @Nullable ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.lookupProvider = lookupProvider;
    }

    /** addTags */
    protected abstract void m_6577_(HolderLookup.Provider provider);

    /** tag */
    protected TagAppender m_206424_(TagKey<PoiType> tag) {
        return new TagAppender(tags.computeIfAbsent(tag.location(), id -> new JsonArray()));
    }

    public void run() throws IOException {
        tags.clear();
        m_6577_(lookupProvider.join());
        for (Map.Entry<ResourceLocation, JsonArray> tag : tags.entrySet()) {
            JsonObject json = new JsonObject();
            json.add("values", tag.getValue());
            output.writeJson("data/" + tag.getKey().m_135827_() + "/tags/point_of_interest_type/" + tag.getKey().m_135815_() + ".json", json);
        }
    }

    public record TagAppender(JsonArray values) {
        /** addOptional */
        public TagAppender m_176839_(ResourceLocation id) {
            JsonObject entry = new JsonObject();
            entry.addProperty("id", id.toString());
            entry.addProperty("required", false);
            values.add(entry);
            return this;
        }
    }
}
