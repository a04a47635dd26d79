// Stand-in for Minecraft's net.minecraft.data.PackOutput: the output folder, and the JSON files written into it.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

public class PackOutput {
    private final Path root;
    final List<Path> written = new ArrayList<>();

    public PackOutput(Path root) { this.root = root; }

    public void writeJson(String path, JsonElement json) throws IOException {
        Path file = root.resolve(path);
        Files.createDirectories(file.getParent());
        // Writes the file directly on each call, with no hash cache of unchanged files as in
        // Minecraft's data writes.
        Files.writeString(file, new GsonBuilder().setPrettyPrinting().create().toJson(json) + "\n");
        written.add(file);
    }
}
