// Stand-in for Minecraft's net.minecraft.nbt.ListTag.
package net.minecraft.nbt;

import java.util.ArrayList;

/**
 * getCompound throws on a bad index or a non-compound entry here; Minecraft's getCompound returns
 * a new empty compound instead.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
    /** getCompound */
    public CompoundTag m_128728_(int index) { return (CompoundTag) get(index); }
}
