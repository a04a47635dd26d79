// Stand-in for Minecraft's net.minecraft.server.level.ServerLevel: records the particles it sends.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public final List<ParticleOptions> particles = new ArrayList<>();

    @Override
    public boolean m_5776_() { return false; }

    /** sendParticles */
    public int m_8767_(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(type);
        // Returns count in this stub; Minecraft returns how many players were sent the particles.
        return count;
    }
}
