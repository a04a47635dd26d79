// Stand-in for Minecraft's net.minecraft.world.level.block.Block: a block and its possible states.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.StateDefinition;

public class Block {
    private final StateDefinition stateDefinition;

    public Block(String... states) { this.stateDefinition = new StateDefinition(this, states); }

    /** getStateDefinition */
    public StateDefinition m_49965_() { return stateDefinition; }
}
