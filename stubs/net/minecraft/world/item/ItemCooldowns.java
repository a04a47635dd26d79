// Stand-in for Minecraft's net.minecraft.world.item.ItemCooldowns: records each cooldown it is given.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    public final Map<Item, Integer> cooldowns = new HashMap<>();

    /** addCooldown */
    public void m_41524_(Item item, int ticks) { cooldowns.put(item, ticks); }
}
