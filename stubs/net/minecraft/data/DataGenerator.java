// Stand-in for Minecraft's net.minecraft.data.DataGenerator: runs its providers into one pack output.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    private final PackOutput packOutput;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path output) { this.packOutput = new PackOutput(output); }

    public PackOutput getPackOutput() { return packOutput; }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) providers.add(provider);
        return provider;
    }

    /** Runs every provider and returns the files they wrote. */
    public List<Path> run() throws IOException {
        for (DataProvider provider : providers) provider.run();
        return packOutput.written;
    }
}
