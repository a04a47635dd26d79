// Stand-in for Minecraft's net.minecraft.data.DataProvider.
package net.minecraft.data;

import java.io.IOException;

public interface DataProvider {
    void run() throws IOException;
}
