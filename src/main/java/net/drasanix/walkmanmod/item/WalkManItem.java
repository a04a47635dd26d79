/*
 * Stores items accepted by canPlaceItem in the stack's TAG_ITEMS list under bundle-style weight
 * limits, and plays the first stored record as a sound bound to the player. Entries live in the
 * stack tag with the newest or most recently grown at index 0, and add, removeOne,
 * removeFirstContents and getFirstContents all work on that front entry. Playback state
 * (isPlaying, the tick counters and instanceSound) sits in fields of the item object rather than
 * in the tag, so every stack of this item shares it. m_7203_ starts or stops playback and inserts
 * or hands back the front entry, the two slot-click handlers move entries one at a time, and
 * m_6883_ advances the counters, stops after the record length and spawns particles every 20
 * counts.
 */
package net.drasanix.walkmanmod.item;

import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.EntityBoundSoundInstance;
import net.minecraft.core.NonNullList;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.tooltip.BundleTooltip;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.RecordItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class WalkManItem extends Item {
    /**
     * Set only in play on the client side and ended through stopPlaying; stays null until the
     * first client-side play.
     */
    private EntityBoundSoundInstance instanceSound;
    @Deprecated
    private final RandomSource threadSafeRandom = RandomSource.m_216337_();
    private static final String TAG_ITEMS = "Items";
    /**
     * Divided by an item's m_41741_ in getWeight; the capacity of a walkman is max_weight, not
     * this constant.
     */
    public static final int MAX_WEIGHT = 64;
    private static final int BUNDLE_IN_BUNDLE_WEIGHT = 4;
    /**
     * Copied from WalkmanProperties.slot and used only as the capacity multiplier in the
     * constructor.
     */
    private int slot;
    /**
     * Static, so the value set by the most recently constructed WalkManItem is the capacity used
     * by every instance and by the static helpers add, getWeight and getFullnessDisplay.
     */
    private static int max_weight;
    private static final int BAR_COLOR = Mth.m_14159_(0.4F, 0.4F, 1.0F);
    /**
     * Counts m_6883_ calls while playing and is reset to 0 after each particle burst, giving one
     * burst per 20 counts.
     */
    private int ticksSinceLastEvent;

    /**
     * tickCount advances only while a record plays and recordStartedTick snapshots it in play, so
     * their difference is the elapsed count used by auto-stop and the tooltip; tick advances on
     * every m_6883_ call and gates start/stop through isRecordPlayingDelay.
     */
    private long tickCount;
    private long tick;
    private long recordStartedTick;

    /**
     * Set only in m_7203_ and cleared only in stopPlaying.
     */
    private boolean isPlaying;

    public WalkManItem(Properties properties, WalkmanProperties walkmanProperties) {
        super(properties);
        this.slot = walkmanProperties.slot;
        // max_weight is static, so this assignment reaches all instances: the default 64 with slot
        // 2 gives 128, while a slot left at 0 gives 0.
        this.max_weight = walkmanProperties.max_weight * slot;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public boolean isRecordPlaying(ItemStack itemStack) {
        // True only when the stack holds at least one entry and the shared flag is set, so an
        // emptied stack reads as not playing even if isPlaying is still true.
        return !isEmpity(itemStack) && isPlaying();
    }

    public boolean isRecordPlayingDelay() {
        // Needs at least 20 increments since m_7203_ last set tick to 0; because m_6883_ wraps
        // tick from 60 back to 10, the check also reads false after each wrap until tick climbs
        // back to 20.
        return tick / 20 >= 1;
    }

    /**
     * Sneaking with a non-empty walkman and a passed delay starts or stops playback; without
     * sneaking and while not playing, the main hand takes the offhand item and the offhand takes
     * the main-hand item, but only into an empty walkman, and otherwise the front entry is handed
     * back. Each handled path calls m_36335_().m_41524_ for this item, with 10 after a start or
     * stop and 20 after an insert or removal, and returns m_19096_; every other case returns
     * m_19100_.
     */
    @NotNull
    public InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, Player player, @NotNull InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);
        if (player.m_6144_() && !isEmpity(itemStack) && !isRecordPlaying(itemStack) && isRecordPlayingDelay()) { // Запуск музыки
            System.out.println("Play Music");
            isPlaying = true;
            // Setting tick to 0 restarts the 20-count wait that isRecordPlayingDelay enforces
            // before the next toggle.
            tick = 0;
            player.m_6672_(hand);
            play(level, player, itemStack);
            player.m_36220_(Stats.f_12965_);
            player.m_36335_().m_41524_(this, 10);
            return InteractionResultHolder.m_19096_(itemStack);
        } else if (player.m_6144_() && isRecordPlaying(itemStack) && isRecordPlayingDelay()) {
            System.out.println("Stop");
            tick = 0;
            stopPlaying();
            player.m_36335_().m_41524_(this, 10);
            return InteractionResultHolder.m_19096_(itemStack);
        } else if (!player.m_6144_() && !isRecordPlaying(itemStack)) {
            if (hand.equals(InteractionHand.MAIN_HAND)) {
                // Needs an empty walkman, m_21033_ to report the offhand as occupied and
                // canPlaceItem to accept that stack; the offhand branch below omits the m_21033_
                // check and relies on canPlaceItem alone.
                if (isEmpity(itemStack) && player.m_21033_(EquipmentSlot.OFFHAND) && canPlaceItem(player.m_6844_(EquipmentSlot.OFFHAND))) {
                    player.m_36335_().m_41524_(this, 20);
                    System.out.println("Add Item");
                    ItemStack item = player.m_6844_(EquipmentSlot.OFFHAND);
                    // The held stack goes through m_36057_ before add records it in TAG_ITEMS.
                    player.m_150109_().m_36057_(item);
                    add(itemStack, item);
                    playInsertSound(player);
                    player.m_36246_(Stats.f_12982_.m_12902_(this));
                    return InteractionResultHolder.m_19096_(itemStack);
                } else if (!isEmpity(itemStack)) {
                    // Playback is stopped before the front entry, the one auto-stop and the
                    // tooltip read, is handed out.
                    stopPlaying();
                    player.m_36335_().m_41524_(this, 20);
                    System.out.println("Remove Item");
                    removeFirstContents(itemStack, player);
                    playRemoveOneSound(player);
                    player.m_36246_(Stats.f_12982_.m_12902_(this));
                    return InteractionResultHolder.m_19096_(itemStack);
                } else {
                    return InteractionResultHolder.m_19100_(itemStack);
                }
            } else {
                if (isEmpity(itemStack) && canPlaceItem(player.m_6844_(EquipmentSlot.MAINHAND))) {
                    player.m_36335_().m_41524_(this, 20);
                    System.out.println("Add Item");
                    ItemStack item = player.m_6844_(EquipmentSlot.MAINHAND);
                    player.m_150109_().m_36057_(item);
                    add(itemStack, item);
                    playInsertSound(player);
                    player.m_36246_(Stats.f_12982_.m_12902_(this));
                    return InteractionResultHolder.m_19096_(itemStack);
                } else if (!isEmpity(itemStack)) {
                    stopPlaying();
                    player.m_36335_().m_41524_(this, 20);
                    System.out.println("Remove Item");
                    removeFirstContents(itemStack, player);
                    playRemoveOneSound(player);
                    player.m_36246_(Stats.f_12982_.m_12902_(this));
                    return InteractionResultHolder.m_19096_(itemStack);
                } else {
                    return InteractionResultHolder.m_19100_(itemStack);
                }
            }
        } else {
            return InteractionResultHolder.m_19100_(itemStack);
        }
    }

    @Override
    public boolean onDroppedByPlayer(ItemStack item, Player player) {
        System.out.println("Drop Item");
        stopPlaying();
        return super.onDroppedByPlayer(item, player);
    }

    /**
     * While playing, advances ticksSinceLastEvent and tickCount, stops once the elapsed count
     * reaches the record length and otherwise spawns particles every 20 counts; tick advances on
     * every call.
     */
    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotIndex, boolean selected) {
        if (isRecordPlaying(stack)) {
            ++this.ticksSinceLastEvent;
            // Not null here, because isRecordPlaying already proved the contents non-empty; only a
            // RecordItem at index 0 drives auto-stop and particles.
            Item item = getFirstContents(stack).m_41720_();
            if (item instanceof RecordItem recordItem) {
                if (shouldRecordStopPlaying(recordItem)) {
                    System.out.println("Stop Musci By Auto");
                    stopPlaying();
                } else if (shouldSendJukeboxPlayingEvent()) {
                    ticksSinceLastEvent = 0;
                    spawnMusicParticles(level, entity);
                }
            }

            ++this.tickCount;
        }
        // When tick reaches 60 (60 / 20 = 3 > 2) it is set to 10, and the increment below makes it
        // 11.
        if (tick / 20 > 2) {
            tick = 10;
        }
        ++this.tick;
        super.m_6883_(stack, level, entity, slotIndex, selected);
    }

    @NotNull
    public UseAnim m_6164_(@NotNull ItemStack stack) {
        return UseAnim.TOOT_HORN;
    }

    private void play(Level level, Player player, ItemStack itemStack) {
        Stream<ItemStack> listItem = getContents(itemStack);
        // A one-element array lets the forEach lambda record the first match.
        ItemStack[] itemSound = new ItemStack[1];
        // The first RecordItem in the list is played, the entry the tooltip and auto-stop read.
        listItem.forEach(item -> {
            if (itemSound[0] == null && item.m_41720_() instanceof RecordItem) {
                itemSound[0] = item;
                return;
            }
        });
        // The snapshot that shouldRecordStopPlaying and the tooltip subtract from tickCount.
        recordStartedTick = tickCount;
        SoundEvent soundevent = ((RecordItem) itemSound[0].m_41720_()).m_43051_();
        // Only the client side plays it; a dedicated server has no client to play on.
        if (level.m_5776_()) {
            // Volume 16 with a seed from threadSafeRandom; binding the instance to the player
            // makes the sound follow them.
            this.instanceSound = new EntityBoundSoundInstance(BuiltInRegistries.f_256894_.m_263177_(soundevent).m_203334_(), SoundSource.RECORDS, 16.0F, 1.0F, player, this.threadSafeRandom.m_188505_());
            Minecraft.m_91087_().m_91106_().m_120367_(this.instanceSound);
        }
        // Emitted on both sides, at the player's position with the player as source.
        level.m_214171_(GameEvent.f_223696_, player.m_20182_(), GameEvent.Context.m_223717_(player));
    }

    private void spawnMusicParticles(Level level, Entity entity) {
        // Only a ServerLevel spawns particles; on a client level the call does nothing.
        if (level instanceof ServerLevel serverlevel) {
            Vec3 vec3 = Vec3.m_82512_(entity.m_20097_()).m_82520_(0.0D, 2.0D, 0.0D);
            float f = level.m_213780_().m_188503_(4) / 24.0F;
            serverlevel.m_8767_(ParticleTypes.f_123758_, vec3.m_7096_(), vec3.m_7098_(), vec3.m_7094_(), 0, f, 0.0D, 0.0D, 1.0D);
        }
    }

    /**
     * Clears the shared flag even when no sound instance exists, so server-side calls still end
     * playback.
     */
    private void stopPlaying() {
        isPlaying = false;
        System.out.println("Stop Music");
        // Only a client ever holds a sound instance.
        if (this.instanceSound != null) {
            Minecraft.m_91087_().m_91106_().m_120399_(this.instanceSound);
        }
    }


    private boolean shouldSendJukeboxPlayingEvent() {
        // m_6883_ resets the counter after each burst, so bursts come 20 counts apart.
        return this.ticksSinceLastEvent >= 20;
    }


    private boolean shouldRecordStopPlaying(RecordItem recordItem ) {
        // Both sides use integer division: with an elapsed count of 7400 and m_43036_ of 3700,
        // 7400 / 40 = 185 meets 3700 / 20 = 185, so playback stops then.
        return (this.tickCount - this.recordStartedTick) / 40 >= recordItem.m_43036_() / 20;
    }

    public boolean canPlaceItem(ItemStack itemStack) {
        // Accepts stacks in ItemTags.f_13158_ or any RecordItem; m_7203_ and both slot handlers
        // check this before calling add.
        return itemStack.m_204117_(ItemTags.f_13158_) || itemStack.m_41720_() instanceof RecordItem;
    }

    public static float getFullnessDisplay(ItemStack stack) {
        // The cast comes before the division, so 16 stored with max_weight 64 gives 0.25.
        return (float)getContentWeight(stack) / max_weight;
    }

    /**
     * Handles a secondary click with this walkman as the carried stack: an empty slot receives the
     * front entry, and a placeable slot item is drawn in up to the free weight. Only a lone
     * walkman (count 1) reacts, and true marks the click as handled.
     */
    public boolean m_142207_(ItemStack stack, @NotNull Slot slot, @NotNull ClickAction action, @NotNull Player player) {
        System.out.println("OnOther");
        if (stack.m_41613_() == 1 && action == ClickAction.SECONDARY) {
            ItemStack itemstack = slot.m_7993_();
            if (itemstack.m_41619_()) {
                this.playRemoveOneSound(player);
                // Whatever m_150659_ hands back is stored again through add.
                removeOne(stack).ifPresent((removed) -> {
                    this.stopPlaying();
                    this.add(stack, slot.m_150659_(removed));
                });
            } else if (this.canPlaceItem(itemstack)) {
                // Number that fits: with max_weight 64, nothing stored and a record of weight 64,
                // (64 - 0) / 64 = 1.
                int i = (max_weight - getContentWeight(stack)) / getWeight(itemstack);
                int j = this.add(stack, slot.m_150647_(itemstack.m_41613_(), i, player));
                if (j > 0) {
                    this.playInsertSound(player);
                }
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Handles a secondary click on the slot holding this walkman with item as the carried stack:
     * an empty hand takes the front entry through access, and a placeable item is added while the
     * carried stack shrinks by the count taken.
     */
    public boolean m_142305_(ItemStack stack, @NotNull ItemStack item, @NotNull Slot slot, @NotNull ClickAction action, @NotNull Player player, @NotNull SlotAccess access) {
        System.out.println("OnMe");
        if (stack.m_41613_() != 1) {
            return false;
        } else if (action == ClickAction.SECONDARY && slot.m_150651_(player)) {
            if (item.m_41619_()) {
                removeOne(stack).ifPresent((removed) -> {
                    this.stopPlaying();
                    this.playRemoveOneSound(player);
                    access.m_142104_(removed);
                });
            } else if (this.canPlaceItem(item)) {
                int i = this.add(stack, item);
                if (i > 0) {
                    this.playInsertSound(player);
                    // add reports how many it stored, and the carried stack is reduced by exactly
                    // that.
                    item.m_41774_(i);
                }
            } else {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    public boolean m_142522_(ItemStack itemStack) {
        // The bar shows whenever any weight is stored.
        return getContentWeight(itemStack) > 0;
    }

    public int m_142158_(ItemStack itemStack) {
        // Integer maths: 32 of 64 gives 1 + 384 / 64 = 7, a full walkman gives 13, and the cap
        // keeps the result at 13.
        return Math.min(1 + 12 * getContentWeight(itemStack) / max_weight, 13);
    }

    public int m_142159_(@NotNull ItemStack itemStack) {
        return BAR_COLOR;
    }


    /**
     * Stores up to the free weight from item and returns the count taken, which is 0 when item is
     * empty, fails m_142095_ or nothing fits. A matching entry grows in place and is moved to
     * index 0, otherwise a new entry is inserted there, and that front slot is what removeOne,
     * removeFirstContents and getFirstContents read.
     */
    private static int add(ItemStack itemStack, ItemStack item) {
        if (!item.m_41619_() && item.m_41720_().m_142095_()) {
            CompoundTag compoundtag = itemStack.m_41784_();
            if (!compoundtag.m_128441_(TAG_ITEMS)) {
                compoundtag.m_128365_(TAG_ITEMS, new ListTag());
            }
            int i = getContentWeight(itemStack);
            int j = getWeight(item);
            // With 60 stored, weight 1 and 16 offered: min(16, (64 - 60) / 1) = 4.
            int k = Math.min(item.m_41613_(), (max_weight - i) / j);
            if (k == 0) {
                return 0;
            } else {
                ListTag listtag = compoundtag.m_128437_(TAG_ITEMS, 10);
                Optional<CompoundTag> optional = getMatchingItem(item, listtag);
                if (optional.isPresent()) {
                    CompoundTag compoundtag1 = optional.get();
                    ItemStack itemstack = ItemStack.m_41712_(compoundtag1);
                    // The grown stack is written back into the same tag object, which is then
                    // moved to the front.
                    itemstack.m_41769_(k);
                    itemstack.m_41739_(compoundtag1);
                    listtag.remove(compoundtag1);
                    listtag.add(0, compoundtag1);
                } else {
                    ItemStack itemstack1 = item.m_255036_(k);
                    CompoundTag compoundtag2 = new CompoundTag();
                    itemstack1.m_41739_(compoundtag2);
                    listtag.add(0, compoundtag2);
                }

                return k;
            }
        } else {
            return 0;
        }
    }

    private static Optional<CompoundTag> getMatchingItem(ItemStack item, ListTag contents) {
        // Items.f_151058_ is never merged, so each one gets its own entry; anything else matches
        // the first entry whose loaded stack passes m_150942_ against item.
        return item.m_150930_(Items.f_151058_) ? Optional.empty() : contents.stream().filter(CompoundTag.class::isInstance).map(CompoundTag.class::cast).filter((tag) -> {
            return ItemStack.m_150942_(ItemStack.m_41712_(tag), item);
        }).findFirst();
    }

    private static int getWeight(ItemStack item) {
        if (item.m_150930_(Items.f_151058_)) {
            // BUNDLE_IN_BUNDLE_WEIGHT plus the nested contents' own weight.
            return BUNDLE_IN_BUNDLE_WEIGHT + getContentWeight(item);
        } else {
            // Items.f_42786_ or f_42785_ whose block tag has a non-empty "Bees" list weighs
            // max_weight, filling the walkman on its own.
            if ((item.m_150930_(Items.f_42786_) || item.m_150930_(Items.f_42785_)) && item.m_41782_()) {
                CompoundTag compoundtag = BlockItem.m_186336_(item);
                if (compoundtag != null && !compoundtag.m_128437_("Bees", 10).isEmpty()) {
                    return max_weight;
                }
            }

            // Weight is MAX_WEIGHT divided by m_41741_: 64 gives 1, 16 gives 4, 1 gives 64.
            return MAX_WEIGHT / item.m_41741_();
        }
    }

    private static int getContentWeight(ItemStack stack) {
        // Sums weight times count: 16 items of weight 1 plus one of weight 4 give 20, and no
        // contents give 0.
        return getContents(stack).mapToInt((content) -> {
            return getWeight(content) * content.m_41613_();
        }).sum();
    }

    /**
     * Empty Optional when TAG_ITEMS is absent or its list is empty; otherwise index 0, the most
     * recently added or grown entry, is taken out and returned.
     */
    private static Optional<ItemStack> removeOne(ItemStack stack) {
        CompoundTag compoundtag = stack.m_41784_();
        if (!compoundtag.m_128441_(TAG_ITEMS)) {
            return Optional.empty();
        } else {
            ListTag listtag = compoundtag.m_128437_(TAG_ITEMS, 10);
            if (listtag.isEmpty()) {
                return Optional.empty();
            } else {
                CompoundTag compoundtag1 = listtag.m_128728_(0);
                ItemStack itemstack = ItemStack.m_41712_(compoundtag1);
                listtag.remove(0);
                if (listtag.isEmpty()) {
                    stack.m_41749_(TAG_ITEMS);
                }

                return Optional.of(itemstack);
            }
        }
    }

    /**
     * Only a ServerPlayer has the stored stacks passed to m_36176_; on any other side nothing is
     * handed out, yet m_41749_ is still applied to TAG_ITEMS and true is returned.
     */
    private static boolean dropContents(ItemStack stack, Player player) {
        CompoundTag compoundtag = stack.m_41784_();
        if (!compoundtag.m_128441_(TAG_ITEMS)) {
            return false;
        } else {
            if (player instanceof ServerPlayer) {
                ListTag listtag = compoundtag.m_128437_(TAG_ITEMS, 10);

                for(int i = 0; i < listtag.size(); ++i) {
                    CompoundTag compoundtag1 = listtag.m_128728_(i);
                    ItemStack itemstack = ItemStack.m_41712_(compoundtag1);
                    player.m_36176_(itemstack, true);
                }
            }

            stack.m_41749_(TAG_ITEMS);
            return true;
        }
    }

    /**
     * Hands out every entry in order, each going to the offhand when m_21033_ reports false for
     * it, else through m_36054_, else m_36176_; only a ServerPlayer receives them.
     */
    private static boolean removeContents(ItemStack itemStack, Player player) {
        CompoundTag compoundtag = itemStack.m_41784_();
        if (!compoundtag.m_128441_(TAG_ITEMS)) {
            return false;
        } else {
            if (player instanceof ServerPlayer) {
                ListTag listtag = compoundtag.m_128437_(TAG_ITEMS, 10);
                for(int i = 0; i < listtag.size(); ++i) {

                    CompoundTag compoundtag1 = listtag.m_128728_(i);
                    ItemStack item = ItemStack.m_41712_(compoundtag1);
                    if (!player.m_21033_(EquipmentSlot.OFFHAND)) {
                        player.m_8061_(EquipmentSlot.OFFHAND, item);
                    } else if (!player.m_150109_().m_36054_(item)) {
                        player.m_36176_(item, false);
                    }
                }
            }

            itemStack.m_41749_(TAG_ITEMS);
            return true;
        }
    }

    /**
     * Returns false only when TAG_ITEMS is absent; the front entry leaves the list on every side,
     * but only a ServerPlayer receives it.
     */
    private static boolean removeFirstContents(ItemStack itemStack, Player player) {
        CompoundTag compoundtag = itemStack.m_41784_();
        if (!compoundtag.m_128441_(TAG_ITEMS)) {
            return false;
        } else {
            ListTag listtag = compoundtag.m_128437_(TAG_ITEMS, 10);
            if (player instanceof ServerPlayer) {
                CompoundTag compoundtag1 = listtag.m_128728_(0);
                ItemStack item = ItemStack.m_41712_(compoundtag1);
                // Goes to the offhand when m_21033_ reports false for it, otherwise through
                // m_36054_, and is dropped when that finds no room.
                if (!player.m_21033_(EquipmentSlot.OFFHAND)) {
                    player.m_8061_(EquipmentSlot.OFFHAND, item);
                } else if (!player.m_150109_().m_36054_(item)) {
                    player.m_36176_(item, false);
                }
            }

            // only the first entry is handed out; the rest stays stored
            if (!listtag.isEmpty()) {
                listtag.remove(0);
            }
            if (listtag.isEmpty()) {
                itemStack.m_41749_(TAG_ITEMS);
            }
            return true;
        }
    }

    /**
     * Reads the tag through m_41783_ and treats null as empty, so, unlike the m_41784_ callers, it
     * handles a stack that has no tag.
     */
    private static Stream<ItemStack> getContents(ItemStack stack) {
        CompoundTag compoundtag = stack.m_41783_();
        if (compoundtag == null) {
            return Stream.empty();
        } else {
            ListTag listtag = compoundtag.m_128437_(TAG_ITEMS, 10);
            return listtag.stream().map(CompoundTag.class::cast).map(ItemStack::m_41712_);
        }
    }

    /**
     * Returns null when TAG_ITEMS is absent; the tooltip checks for null, and m_6883_ first
     * confirms the contents are non-empty through isRecordPlaying.
     */
    private static ItemStack getFirstContents(ItemStack itemStack) {
        CompoundTag compoundtag = itemStack.m_41784_();
        if (!compoundtag.m_128441_(TAG_ITEMS)) {
            return null;
        }
        ListTag listtag = compoundtag.m_128437_(TAG_ITEMS, 10);
        CompoundTag compoundtag1 = listtag.m_128728_(0);
        return ItemStack.m_41712_(compoundtag1);
    }

    public Optional<TooltipComponent> m_142422_(ItemStack stack) {
        // The tooltip gets every entry and the total weight.
        NonNullList<ItemStack> nonnulllist = NonNullList.m_122779_();
        getContents(stack).forEach(nonnulllist::add);
        return Optional.of(new BundleTooltip(nonnulllist, getContentWeight(stack)));
    }

    public boolean isEmpity(ItemStack itemStack) {
        // A stack with no tag and one with an empty list both count as empty.
        return getContents(itemStack).count() == 0;
    }

    public void m_142023_(ItemEntity itemEntity) {
        // Spills the contents of the item entity's stack through ItemUtils.m_150952_.
        ItemUtils.m_150952_(itemEntity, this.getContents(itemEntity.m_32055_()));
    }

    /**
     * Pitch is 0.8 plus 0.4 times m_188501_; the three sound helpers differ only in the event.
     */
    private void playRemoveOneSound(Entity entity) {
        entity.m_5496_(SoundEvents.f_184216_, 0.8F, 0.8F + entity.m_9236_().m_213780_().m_188501_() * 0.4F);
    }

    private void playInsertSound(Entity entity) {
        entity.m_5496_(SoundEvents.f_184215_, 0.8F, 0.8F + entity.m_9236_().m_213780_().m_188501_() * 0.4F);
    }

    private void playDropContentsSound(Entity entity) {
        entity.m_5496_(SoundEvents.f_184214_, 0.8F, 0.8F + entity.m_9236_().m_213780_().m_188501_() * 0.4F);
    }

    /**
     * Shows the front entry's name and an elapsed/total line only when that entry is a RecordItem;
     * elapsed comes from the shared counters, so every walkman stack shows the same value.
     */
    public void m_7373_(@NotNull ItemStack itemStack, @Nullable Level level, List<Component> componentList, TooltipFlag flag) {
        if (getFirstContents(itemStack) != null) {
            if (getFirstContents(itemStack).m_41720_() instanceof RecordItem) {
                componentList.add(getDisplayName(getFirstContents(itemStack)).m_130940_(ChatFormatting.GRAY));
                String zero = "";
                // An elapsed count of 2600 gives 2600 / 40 = 65, that is 1 min 5 s, printed "1:05"
                // with the zero pad below.
                int trackTimeMin = (int) (this.tickCount - this.recordStartedTick) / 40 / 60;
                int trackTimeSec = (int) (this.tickCount - this.recordStartedTick) / 40 - 60 * trackTimeMin;
                if (trackTimeSec < 10) {
                    zero = "0";
                } else {
                    zero = "";
                }
                String trackTime = trackTimeMin + ":" + zero + trackTimeSec;
                // Total is m_43036_ over 20: 3700 gives 185, printed "3:05".
                int trackFullTimeMin = ((RecordItem) getFirstContents(itemStack).m_41720_()).m_43036_() / 20 / 60;
                int trackFullTimeSec = ((RecordItem) getFirstContents(itemStack).m_41720_()).m_43036_() / 20 - 60 * trackFullTimeMin;
                if (trackFullTimeSec < 10) {
                    zero = "0";
                } else {
                    zero = "";
                }
                String trackFullTime = trackFullTimeMin + ":" + zero + trackFullTimeSec;
                componentList.add(Component.m_237115_("Track: " + trackTime + " / " + trackFullTime).m_130940_(ChatFormatting.DARK_GRAY));
            }
        }

    }

    public MutableComponent getDisplayName(ItemStack itemStack) {
        // The key is m_41778_ with ".desc" appended; a null stack gets the fixed key "Empity".
        if (itemStack != null) {
            return Component.m_237115_(itemStack.m_41778_() + ".desc");
        } else {
            return Component.m_237115_("Empity");
        }
    }

}
