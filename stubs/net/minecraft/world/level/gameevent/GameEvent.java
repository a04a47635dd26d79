// Stand-in for Minecraft's net.minecraft.world.level.gameevent.GameEvent.
package net.minecraft.world.level.gameevent;

import net.minecraft.world.entity.Entity;

public class GameEvent {
    /** JUKEBOX_PLAY */
    public static final GameEvent f_223696_ = new GameEvent();

    /**
     * Keeps only the source entity, no affected block state.
     */
    public record Context(Entity sourceEntity) {
        /** of */
        public static Context m_223717_(Entity entity) { return new Context(entity); }
    }
}
