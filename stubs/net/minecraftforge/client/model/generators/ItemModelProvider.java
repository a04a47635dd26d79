// Stand-in for Forge's net.minecraftforge.client.model.generators.ItemModelProvider: writes assets/<modid>/models/item/<name>.json.
package net.minecraftforge.client.model.generators;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class ItemModelProvider implements DataProvider {
    private final PackOutput output;
    private final String modid;
    private final Map<String, ItemModelBuilder> models = new LinkedHashMap<>();

    /**
     * existingFileHelper is ignored, so parents go unchecked; Forge's provider checks that each
     * parent model exists.
     */
    public ItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.modid = modid;
    }

    protected abstract void registerModels();

    public ItemModelBuilder withExistingParent(String name, ResourceLocation parent) {
        ItemModelBuilder builder = new ItemModelBuilder(parent);
        models.put(name, builder);
        return builder;
    }

    public void run() throws IOException {
        models.clear();
        registerModels();
        for (Map.Entry<String, ItemModelBuilder> model : models.entrySet()) {
            output.writeJson("assets/" + modid + "/models/item/" + model.getKey() + ".json", model.getValue().json);
        }
    }
}
