// Stand-in for Minecraft's net.minecraft.world.item.ItemStack: an item, a count and an optional tag.
package net.minecraft.world.item;

import java.util.Objects;

import net.minecraft.Util;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    /** getItem */
    public Item m_41720_() { return item; }

    /** getCount */
    public int m_41613_() { return count; }

    /** isEmpty */
    public boolean m_41619_() { return item == null || count <= 0; }

    /** grow */
    public void m_41769_(int n) { count += n; }

    /** shrink */
    public void m_41774_(int n) { count -= n; }

    /** getMaxStackSize */
    public int m_41741_() { return item.maxStackSize; }

    /** getDescriptionId */
    public String m_41778_() { return Util.m_137492_("item", ForgeRegistries.ITEMS.getKey(item)); }

    /** is */
    public boolean m_150930_(Item other) { return item == other; }

    /** is in tag */
    public boolean m_204117_(TagKey<Item> tagKey) { return tagKey.members().contains(item); }

    /** hasTag */
    public boolean m_41782_() { return tag != null && !tag.isEmpty(); }

    /** getTag */
    public CompoundTag m_41783_() { return tag; }

    /** getOrCreateTag */
    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    /** removeTagKey */
    public void m_41749_(String key) {
        if (tag != null) {
            tag.remove(key);
            if (tag.isEmpty()) tag = null;
        }
    }

    /** save */
    public CompoundTag m_41739_(CompoundTag out) {
        out.m_128359_("id", ForgeRegistries.ITEMS.getKey(item).toString());
        out.m_128405_("Count", count);
        if (tag != null) out.m_128365_("tag", tag);
        return out;
    }

    /** of: reads a saved stack, looking its id up in the item registry */
    public static ItemStack m_41712_(CompoundTag in) {
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(in.m_128461_("id"))), in.m_128451_("Count"));
        if (in.m_128441_("tag")) stack.tag = in.m_128469_("tag");
        return stack;
    }

    /** copyWithCount */
    public ItemStack m_255036_(int n) {
        // Minecraft's copyWithCount returns EMPTY when this stack is empty, but this stub always
        // builds a new stack.
        ItemStack copy = new ItemStack(item, n);
        // The copy shares this stack's tag object, so a change to one shows in the other;
        // Minecraft's copyWithCount gives the copy its own tag.
        copy.tag = tag;
        return copy;
    }

    /** isSameItemSameTags */
    public static boolean m_150942_(ItemStack a, ItemStack b) {
        return a.item == b.item && Objects.equals(a.tag, b.tag);
    }

    @Override
    public String toString() { return m_41619_() ? "empty" : count + " " + ForgeRegistries.ITEMS.getKey(item); }
}
