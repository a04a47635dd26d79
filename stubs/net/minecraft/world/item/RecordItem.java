// Stand-in for Minecraft's net.minecraft.world.item.RecordItem, with Forge's constructor.
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;

public class RecordItem extends Item {
    private final Supplier<SoundEvent> sound;
    private final int lengthInTicks;

    /**
     * comparatorValue is dropped; the real class keeps it for comparators.
     */
    public RecordItem(int comparatorValue, Supplier<SoundEvent> sound, Item.Properties properties, int lengthInTicks) {
        super(properties);
        this.sound = sound;
        this.lengthInTicks = lengthInTicks;
    }

    /** getLengthInTicks */
    public int m_43036_() { return lengthInTicks; }

    /** getSound */
    public SoundEvent m_43051_() { return sound.get(); }
}
