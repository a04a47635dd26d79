// Stand-in for Minecraft's net.minecraft.world.level.block.state.StateDefinition.
package net.minecraft.world.level.block.state;

import java.util.Arrays;

import com.google.common.collect.ImmutableList;

import net.minecraft.world.level.block.Block;

public class StateDefinition {
    private final ImmutableList<BlockState> states;

    public StateDefinition(Block block, String... states) {
        // Takes the given strings as states rather than combining properties.
        this.states = Arrays.stream(states).map(s -> new BlockState(block, s)).collect(ImmutableList.toImmutableList());
    }

    /** getPossibleStates */
    public ImmutableList<BlockState> m_61056_() { return states; }
}
