// Stand-in for Minecraft's net.minecraft.world.entity.Entity: a level, a position and the sounds it played.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final Level level;
    public Vec3 position = new Vec3(0.5, 64, 0.5);
    public final List<SoundEvent> playedSounds = new ArrayList<>();

    public Entity(Level level) { this.level = level; }

    /** level */
    public Level m_9236_() { return level; }

    /** position */
    public Vec3 m_20182_() { return position; }

    /** the block position under it */
    public BlockPos m_20097_() {
        return new BlockPos((int) Math.floor(position.x()), (int) Math.floor(position.y() - 0.2), (int) Math.floor(position.z()));
    }

    /** playSound */
    public void m_5496_(SoundEvent sound, float volume, float pitch) { playedSounds.add(sound); }
}
