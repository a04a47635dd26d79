// Stand-in for Minecraft's net.minecraft.core.registries.BuiltInRegistries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.sounds.SoundEvent;

/**
 * Holds only the sound-event registry.
 */
public class BuiltInRegistries {
    /** SOUND_EVENT */
    public static final Registry<SoundEvent> f_256894_ = new Registry<>("sound_event");
}
