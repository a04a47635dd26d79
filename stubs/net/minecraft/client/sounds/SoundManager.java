// Stand-in for Minecraft's net.minecraft.client.sounds.SoundManager: keeps the instances now playing.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.SoundInstance;

public class SoundManager {
    public final List<SoundInstance> playing = new ArrayList<>();

    /** play */
    public void m_120367_(SoundInstance sound) { playing.add(sound); }

    /** stop; a null or unknown instance is ignored */
    public void m_120399_(SoundInstance sound) { playing.removeIf(s -> s == sound); }
}
