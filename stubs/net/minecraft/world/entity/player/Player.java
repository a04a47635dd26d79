// Stand-in for Minecraft's net.minecraft.world.entity.player.Player: hands, inventory, cooldowns and stats; a plain one is the client's.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.stats.Stat;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    private final Inventory inventory = new Inventory();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    public final List<Object> awardedStats = new ArrayList<>();
    public boolean sneaking;
    public InteractionHand usingHand;

    public Player(Level level) { super(level); }

    /** getItemInHand */
    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    /** getItemBySlot */
    public ItemStack m_6844_(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? inventory.items.get(inventory.selected) : inventory.offhand;
    }

    /** setItemSlot */
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) inventory.items.set(inventory.selected, stack);
        else inventory.offhand = stack;
    }

    /** hasItemInSlot */
    public boolean m_21033_(EquipmentSlot slot) { return !m_6844_(slot).m_41619_(); }

    /** isShiftKeyDown */
    public boolean m_6144_() { return sneaking; }

    /** startUsingItem */
    public void m_6672_(InteractionHand hand) { usingHand = hand; }

    /** getInventory */
    public Inventory m_150109_() { return inventory; }

    /** getCooldowns */
    public ItemCooldowns m_36335_() { return cooldowns; }

    /** awardStat */
    public void m_36220_(ResourceLocation stat) { awardedStats.add(stat); }

    /** awardStat */
    public void m_36246_(Stat<?> stat) { awardedStats.add(stat); }

    /** drop: the stack becomes an item entity in the player's level */
    public ItemEntity m_36176_(ItemStack stack, boolean traceItem) {
        ItemEntity entity = new ItemEntity(m_9236_(), stack);
        m_9236_().entities.add(entity);
        return entity;
    }

    /** One game tick: every stack in the inventory gets its inventory tick. */
    public void tick() {
        for (int i = 0; i < inventory.items.size(); i++) {
            ItemStack stack = inventory.items.get(i);
            if (!stack.m_41619_()) stack.m_41720_().m_6883_(stack, m_9236_(), this, i, i == inventory.selected);
        }
        if (!inventory.offhand.m_41619_()) inventory.offhand.m_41720_().m_6883_(inventory.offhand, m_9236_(), this, 0, false);
    }

    /** A right click with the item in that hand. */
    public InteractionResultHolder<ItemStack> use(InteractionHand hand) {
        return m_21120_(hand).m_41720_().m_7203_(m_9236_(), this, hand);
    }

    /** The drop key: the selected stack is thrown when its item lets it go. */
    public void dropSelected() {
        ItemStack stack = m_21120_(InteractionHand.MAIN_HAND);
        if (!stack.m_41619_() && stack.m_41720_().onDroppedByPlayer(stack, this)) {
            m_8061_(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
            m_36176_(stack, true);
        }
    }
}
