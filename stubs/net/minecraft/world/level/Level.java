// Stand-in for Minecraft's net.minecraft.world.level.Level: its entities, its random and the game events raised.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;

public class Level {
    private final RandomSource random = RandomSource.m_216337_();
    public final List<Entity> entities = new ArrayList<>();
    public final List<GameEvent> gameEvents = new ArrayList<>();

    /** isClientSide: a plain Level is the client's; ServerLevel says false */
    public boolean m_5776_() { return true; }

    /** getRandom */
    public RandomSource m_213780_() { return random; }

    /** gameEvent */
    public void m_214171_(GameEvent event, Vec3 position, GameEvent.Context context) { gameEvents.add(event); }
}
