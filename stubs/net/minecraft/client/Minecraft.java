// Stand-in for Minecraft's net.minecraft.client.Minecraft: the client, here only its sound manager.
package net.minecraft.client;

import net.minecraft.client.sounds.SoundManager;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final SoundManager soundManager = new SoundManager();

    /** getInstance */
    public static Minecraft m_91087_() { return INSTANCE; }

    /** getSoundManager */
    public SoundManager m_91106_() { return soundManager; }
}
