// Stand-in for Minecraft's net.minecraft.stats.StatType.
package net.minecraft.stats;

public class StatType<T> {
    /** get */
    public Stat<T> m_12902_(T value) { return new Stat<>(this, value); }
}
