/*
 * Item properties carrying the capacity base and slot count that WalkManItem multiplies into
 * max_weight.
 */
package net.drasanix.walkmanmod.item;

import net.minecraft.world.item.Item;

public class WalkmanProperties extends Item.Properties {
    int max_weight = 64;
    int slot;

    public WalkmanProperties slot(int slot) {
        // Throws once slot already holds a positive value, so only one positive assignment is
        // accepted.
        if (this.slot > 0) throw new RuntimeException("Unable to have damage AND stack.");
        this.slot = slot;
        return this;
    }
}
