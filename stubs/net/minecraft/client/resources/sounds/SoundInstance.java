// Stand-in for Minecraft's net.minecraft.client.resources.sounds.SoundInstance.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;

/**
 * Only sound() is declared here; Minecraft's interface also gives location, volume and pitch.
 */
public interface SoundInstance {
    SoundEvent sound();
}
