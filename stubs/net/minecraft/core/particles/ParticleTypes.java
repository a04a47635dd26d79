// Stand-in for Minecraft's net.minecraft.core.particles.ParticleTypes.
package net.minecraft.core.particles;

public class ParticleTypes {
    /** NOTE */
    public static final ParticleOptions f_123758_ = new ParticleOptions() {};
}
