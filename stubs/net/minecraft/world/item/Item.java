// Stand-in for Minecraft's net.minecraft.world.item.Item, with Forge's onDroppedByPlayer.
package net.minecraft.world.item;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

/**
 * Properties keep only the stack size in this stub, and the bar width and colour are fixed at 13
 * and 0, where Minecraft derives them from the stack's damage.
 */
public class Item implements ItemLike {
    final int maxStackSize;

    public Item(Properties properties) { this.maxStackSize = properties.maxStackSize; }

    public Item m_5456_() { return this; }

    /** use */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Always fails in this stub; Minecraft's default use passes, or starts eating for a food
        // item.
        return InteractionResultHolder.m_19100_(player.m_21120_(hand));
    }

    /** inventoryTick */
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {}

    /** getUseAnimation */
    public UseAnim m_6164_(ItemStack stack) { return UseAnim.NONE; }

    /** overrideStackedOnOther */
    public boolean m_142207_(ItemStack stack, Slot slot, ClickAction action, Player player) { return false; }

    /** overrideOtherStackedOnMe */
    public boolean m_142305_(ItemStack stack, ItemStack other, Slot slot, ClickAction action, Player player, SlotAccess access) {
        return false;
    }

    /** isBarVisible */
    public boolean m_142522_(ItemStack stack) { return false; }

    /** getBarWidth */
    public int m_142158_(ItemStack stack) { return 13; }

    /** getBarColor */
    public int m_142159_(ItemStack stack) { return 0; }

    /** getTooltipImage */
    public Optional<TooltipComponent> m_142422_(ItemStack stack) { return Optional.empty(); }

    /** onDestroyed */
    public void m_142023_(ItemEntity itemEntity) {}

    /** appendHoverText */
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {}

    /** canFitInsideContainerItems */
    public boolean m_142095_() { return true; }

    public boolean onDroppedByPlayer(ItemStack stack, Player player) { return true; }

    public static class Properties {
        int maxStackSize = 64;

        /** stacksTo */
        public Properties m_41487_(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }
    }
}
