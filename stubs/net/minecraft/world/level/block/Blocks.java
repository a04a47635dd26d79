// Stand-in for Minecraft's net.minecraft.world.level.block.Blocks.
package net.minecraft.world.level.block;

public class Blocks {
    /** JUKEBOX */
    public static final Block f_50131_ = new Block("has_record=false", "has_record=true");
}
