// Stand-in for Minecraft's net.minecraft.nbt.CompoundTag: named tags, equal by value.
package net.minecraft.nbt;

import java.util.LinkedHashMap;

public class CompoundTag extends LinkedHashMap<String, Tag> implements Tag {
    /** contains */
    public boolean m_128441_(String key) { return containsKey(key); }

    /** put */
    public void m_128365_(String key, Tag tag) { put(key, tag); }

    /** getList: the stored list itself, or a new empty one */
    public ListTag m_128437_(String key, int type) { return get(key) instanceof ListTag list ? list : new ListTag(); }

    /** getCompound: the stored compound itself, or a new empty one */
    public CompoundTag m_128469_(String key) { return get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }

    /** putString */
    public void m_128359_(String key, String value) { put(key, new StringTag(value)); }

    /** getString */
    public String m_128461_(String key) { return get(key) instanceof StringTag tag ? tag.value() : ""; }

    /** putInt */
    public void m_128405_(String key, int value) { put(key, new IntTag(value)); }

    /** getInt */
    public int m_128451_(String key) { return get(key) instanceof IntTag tag ? tag.value() : 0; }
}
