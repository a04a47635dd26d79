/*
 * Stores other items in the stack's "Items" list tag, bundle-style, and plays the first stored
 * record as a sound bound to the player. Sneaking use toggles playback; plain use moves one item
 * between the other hand and the stored list. The two slot-click overrides do the same inside
 * inventory screens, and all list edits go through add and removeOne, weighed by getWeight against
 * max_weight. The per-tick callback m_6883_ advances the counters that the play gate, auto-stop
 * and tooltip track time all read. Playback state lives in fields of this Item object, not in the
 * stack's tag, so every stack handled by one WalkmanT1Item object shares it.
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

public class WalkmanT1Item extends Item {
    /**
     * Set by play only on the client side and read by stopPlaying to stop that same sound. It is
     * never cleared, so it keeps the last instance after stopping.
     */
    private EntityBoundSoundInstance instanceSound;
    @Deprecated
    private final RandomSource threadSafeRandom = RandomSource.m_216337_();
    private static final String TAG_ITEMS = "Items";
    /**
     * Weight scale for getWeight, kept apart from capacity: a stack weighs MAX_WEIGHT divided by
     * its max stack size.
     */
    public static final int MAX_WEIGHT = 64;
    /**
     * A stored stack matching Items.f_151058_ weighs this plus its own content weight.
     */
    private static final int BUNDLE_IN_BUNDLE_WEIGHT = 4;
    private int slot;
    /**
     * Static, so each constructor call overwrites it and the last-built WalkmanT1Item sets the
     * capacity that add, getWeight, the bar and getFullnessDisplay read for all of them.
     */
    private static int max_weight;
    /**
     * Computed once from three float components and returned unchanged by m_142159_.
     */
    private static final int BAR_COLOR = Mth.m_14159_(0.4F, 0.4F, 1.0F);

    /**
     * Counts ticks while playing. It is reset to 0 each time particles spawn, which paces them to
     * one burst per 20 ticks.
     */
    private int ticksSinceLastEvent;
    /**
     * Counts ticks only while playing and is never reset. Elapsed play time is tickCount minus
     * recordStartedTick.
     */
    private long tickCount;
    /**
     * Counts every inventory tick and is set to 0 on each play or stop. isRecordPlayingDelay stays
     * false until it reaches 20.
     */
    private long tick;
    private long recordStartedTick;
    private boolean isPlaying;

    /**
     * Capacity is the properties' max_weight times slot; for example 64 and slot 2 give max_weight
     * 128.
     */
    public WalkmanT1Item(Properties properties, WalkmanProperties walkmanProperties) {
        super(properties);
        this.slot = walkmanProperties.slot;
        this.max_weight = walkmanProperties.max_weight * slot;
    }

    public boolean isPlaying() {return this.isPlaying;}

    /**
     * True only when the stack has stored contents and the WalkmanT1Item returned by m_41720_
     * reports isPlaying. An empty stack short-circuits before the cast.
     */
    public boolean isRecordPlaying(ItemStack itemStack){return !isEmpity(itemStack) && ((WalkmanT1Item)itemStack.m_41720_()).isPlaying();}

    /**
     * Integer division: tick 19 gives 0 (false) and tick 20 gives 1 (true), so a toggle must wait
     * at least 20 ticks after the last play or stop.
     */
    public boolean isRecordPlayingDelay(){return (tick / 20L) >= 1;}

    /**
     * Picks one of four cases: sneaking with contents starts playback, sneaking while playing
     * stops it, and not sneaking while stopped inserts or removes. Anything else falls through to
     * the m_19100_ result at the end.
     */
    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, Player player, @NotNull InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);
       //Play Music
        if (player.m_6144_() && !isEmpity(itemStack) &&  !isRecordPlaying(itemStack) && isRecordPlayingDelay()){
            System.out.println("Play Music");
            this.isPlaying = true;
            this.tick = 0;
            player.m_6672_(hand);
            this.play(level, player, itemStack);
            player.m_36220_(Stats.f_12965_);
            player.m_36335_().m_41524_(this, 10);
            return InteractionResultHolder.m_19096_(itemStack);
        }
        //Stop Music
        else if (player.m_6144_() && isRecordPlaying(itemStack) && isRecordPlayingDelay()) {
            System.out.println("Stop");
            this.tick = 0;
            stopPlaying();
            player.m_36335_().m_41524_(this, 10);
            return InteractionResultHolder.m_19096_(itemStack);
        }
        //Inserting or removing record
        else if (!player.m_6144_() && !isRecordPlaying(itemStack)) {
            // Both hand branches mirror each other, taking the new item from the opposite hand.
            // Only the main-hand branch also checks m_21033_ on OFFHAND.
            if (hand.equals(InteractionHand.MAIN_HAND)) {
                // Insertion is allowed only into an empty walkman, so this path stores one item at
                // a time. A full walkman instead takes the removal branch below.
                if (isEmpity(itemStack) && player.m_21033_(EquipmentSlot.OFFHAND) && canPlaceItem(player.m_6844_(EquipmentSlot.OFFHAND))) {
                    player.m_36335_().m_41524_(this, 20);
                    System.out.println("Add Item");
                    ItemStack item = player.m_6844_(EquipmentSlot.OFFHAND);
                    player.m_150109_().m_36057_(item);
                    this.add(itemStack, item);
                    this.playInsertSound(player);
                    player.m_36246_(Stats.f_12982_.m_12902_(this));
                    return InteractionResultHolder.m_19096_(itemStack);
                } else if (!isEmpity(itemStack)) {
                    // removeFirstContents returns entry 0 to the player: the offhand if m_21033_
                    // reports false, else the inventory, else dropped.
                    stopPlaying();
                    player.m_36335_().m_41524_(this, 20);
                    System.out.println("Remove Item");
                    this.removeFirstContents(itemStack, player);
                    this.playRemoveOneSound(player);
                    player.m_36246_(Stats.f_12982_.m_12902_(this));
                    return InteractionResultHolder.m_19096_(itemStack);
                } else {
                    return InteractionResultHolder.m_19100_(itemStack);
                }
            } else {
                if (this.isEmpity(itemStack) && this.canPlaceItem(player.m_6844_(EquipmentSlot.MAINHAND))){
                    player.m_36335_().m_41524_(this, 20);
                    System.out.println("Add Item");
                    ItemStack item = player.m_6844_(EquipmentSlot.MAINHAND);
                    player.m_150109_().m_36057_(item);
                    this.add(itemStack, item);
                    this.playInsertSound(player);
                    player.m_36246_(Stats.f_12982_.m_12902_(this));
                    return InteractionResultHolder.m_19096_(itemStack);
                } else if (!this.isEmpity(itemStack)) {
                    this.stopPlaying();
                    player.m_36335_().m_41524_(this, 20);
                    System.out.println("Remove Item");
                    this.removeFirstContents(itemStack, player);
                    this.playRemoveOneSound(player);
                    player.m_36246_(Stats.f_12982_.m_12902_(this));
                    return InteractionResultHolder.m_19096_(itemStack);
                } else {
                    return InteractionResultHolder.m_19100_(itemStack);
                }
            }
        }
        // Reached when sneaking while empty, when sneaking before the delay has elapsed, or when
        // not sneaking during playback.
        return InteractionResultHolder.m_19100_(itemStack);
    }


    //Drop Walkman
    @Override
    public boolean onDroppedByPlayer(ItemStack item, Player player) {
        System.out.println("Drop Item");
        stopPlaying();
        return super.onDroppedByPlayer(item, player);
    }

    /**
     * Runs each tick the stack is in an inventory. While playing it either stops at the record's
     * end or spawns particles every 20 ticks. It then advances tick on every call, playing or not.
     */
    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int itemSlot, boolean isSelected) {
        if (isRecordPlaying(stack)) {
            this.ticksSinceLastEvent++;
            // Reads entry 0, which add keeps as the most recently inserted or merged entry. Only a
            // RecordItem there drives auto-stop and particles.
            Item item = getFirstContents(stack).m_41720_();
            if (item instanceof RecordItem recordItem) {
                if (this.shouldRecordStopPlaying(recordItem)) {
                    System.out.println("Stop Musci By Auto");
                    stopPlaying();
                } else if (this.shouldSendJukeboxPlayingEvent()) {
                    this.ticksSinceLastEvent = 0;
                    this.spawnMusicParticles(level, entity);
                }
            }
            this.tickCount++;
        }
        // Once tick reaches 60 (60 / 20 = 3 > 2) it is set to 10 and incremented to 11. After that
        // it cycles 11 to 60, and the delay gate is false while it is 11 to 19.
        if ((tick / 20L) > 2) {tick = 10;}
        tick++;
        super.m_6883_(stack, level, entity, itemSlot, isSelected);
    }

    @Override
    public @NotNull UseAnim m_6164_(@NotNull ItemStack stack) {
        return UseAnim.TOOT_HORN;
    }


    /**
     * Scans the contents for the first RecordItem, binds its sound to the player on the client and
     * emits a game event on both sides.
     */
    private void play(Level level, Player player, ItemStack itemStack) {
        Stream<ItemStack> listItem = getContents(itemStack);
        ItemStack[] itemSound = new ItemStack[1];
        // The first RecordItem in the contents is played, the entry the tooltip and auto-stop read.
        // Contents must hold at least one RecordItem or itemSound[0] stays null at the cast below.
        listItem.forEach(item -> {
            if (itemSound[0] == null && item.m_41720_() instanceof RecordItem){
                itemSound[0] = item;
                return;
            }
        });
        // Snapshotting tickCount makes elapsed time restart at 0 for the tooltip and the auto-stop
        // check.
        this.recordStartedTick   = this.tickCount;
        SoundEvent soundevent = ((RecordItem) itemSound[0].m_41720_()).m_43051_();
        // The sound is bound to the player so it follows them, at volume 16 and pitch 1. The
        // instance is kept so stopPlaying can stop this same sound.
        // Only the client side plays it; a dedicated server has no client to play on.
        if (level.m_5776_()) {
            this.instanceSound = new EntityBoundSoundInstance(BuiltInRegistries.f_256894_.m_263177_(soundevent).m_203334_(), SoundSource.RECORDS, 16.0F, 1.0F, player, this.threadSafeRandom.m_188505_());
            Minecraft.m_91087_().m_91106_().m_120367_(this.instanceSound);
        }
        // Sits outside the client check, so the game event is emitted on both the server and the
        // client.
        level.m_214171_(GameEvent.f_223696_, player.m_20182_(), GameEvent.Context.m_223717_(player));
    }

    /**
     * Runs only on a ServerLevel, and only when m_6883_ calls it every 20 playing ticks. The
     * particle spot is offset 2.0 up on y, and f is m_188503_(4) divided by 24.0F.
     */
    private void spawnMusicParticles(Level level, Entity entity) {
        if (level instanceof ServerLevel serverlevel) {
            Vec3 vec3 = Vec3.m_82512_(entity.m_20097_()).m_82520_(0.0, 2.0, 0.0);
            float f = level.m_213780_().m_188503_(4) / 24.0F;
            serverlevel.m_8767_(ParticleTypes.f_123758_, vec3.m_7096_(), vec3.m_7098_(), vec3.m_7094_(), 0, f, 0.0, 0.0, 1.0);
        }
    }

    /**
     * Clears the playing flag on whichever side calls it. Callers include drop, both removal paths
     * and auto-stop.
     */
    private void stopPlaying() {
        this.isPlaying = false;
        System.out.println("Stop Music");
        // Only a client ever holds a sound instance.
        if (this.instanceSound != null) {
            Minecraft.m_91087_().m_91106_().m_120399_(this.instanceSound);
        }
    }
    private boolean shouldSendJukeboxPlayingEvent() {
        return this.ticksSinceLastEvent >= 20;
    }

    /**
     * Elapsed playing ticks are divided by 40 and compared with m_43036_() divided by 20, both by
     * integer division. For example, 3700 gives 185, so playback stops once elapsed reaches 7400
     * ticks.
     */
    private boolean shouldRecordStopPlaying(RecordItem recordItem) {
        return (this.tickCount - this.recordStartedTick) / 40 >= recordItem.m_43036_() / 20;
    }

    //can insert item
    public boolean canPlaceItem(ItemStack itemStack) {
        return itemStack.m_204117_(ItemTags.f_13158_) || itemStack.m_41720_() instanceof RecordItem;
    }
    /**
     * Stored weight over capacity, e.g. 32 / 64 = 0.5.
     */
    public static float getFullnessDisplay(ItemStack stack) {
        return (float)getContentWeight(stack) / max_weight;
    }
    /**
     * Handles a secondary click with a one-count walkman on another slot. An empty slot receives
     * entry 0; an acceptable item goes in as far as it fits. Returning true consumes the click and
     * false leaves it unhandled.
     */
    public boolean m_142207_(ItemStack stack, @NotNull Slot targetSlot, @NotNull ClickAction clickAction, @NotNull Player player) {
            System.out.println("OnOther");
            if (stack.m_41613_() == 1 && clickAction == ClickAction.SECONDARY) {
                ItemStack itemstack = targetSlot.m_7993_();
                if (itemstack.m_41619_()) {
                    // The remove sound plays before removeOne runs, so it sounds even when nothing
                    // is stored.
                    this.playRemoveOneSound(player);
                    // Whatever targetSlot.m_150659_ returns for the removed stack is passed back
                    // to add.
                    removeOne(stack).ifPresent((removed) -> {
                        stopPlaying();
                        add(stack, targetSlot.m_150659_(removed));
                    });
                } else if (canPlaceItem(itemstack)) {
                    // How many of the item fit in the free weight, e.g. (64 - 16) / 4 = 12.
                    int i = (max_weight - getContentWeight(stack)) / getWeight(itemstack);
                    // add returns how many were stored, so the sound plays only when at least one
                    // went in.
                    int j = add(stack, targetSlot.m_150647_(itemstack.m_41613_(), i, player));
                    if (j > 0) {
                        this.playInsertSound(player);
                    }
                }

                return true;
            } else {
                return false;
            }
        }

    //Insert item from inventory
    @Override
    public boolean m_142305_(ItemStack stack, @NotNull ItemStack item, @NotNull Slot targetSlot, @NotNull ClickAction clickAction, @NotNull Player player, @NotNull SlotAccess access) {
        System.out.println("OnMe");
        if (stack.m_41613_() != 1) {return false;}
            if (clickAction == ClickAction.SECONDARY && targetSlot.m_150651_(player)) {
                if (item.m_41619_()) {
                    removeOne(stack).ifPresent((removedStack) -> {
                        stopPlaying();
                        playRemoveOneSound(player);
                        access.m_142104_(removedStack);
                    });
                    return true;
                } else if (canPlaceItem(item)) {
                    int i = add(stack, item);
                    if (i > 0) {
                        playInsertSound(player);
                        item.m_41774_(i);
                    }
                    return true;
                }
                return false;
            } else {
                return false;
            }
        }


    @Override
    public boolean m_142522_(ItemStack itemStack) {return getContentWeight(itemStack) > 0;}


    /**
     * Scales weight into 1..13, e.g. weight 32 of 64 gives 1 + 384 / 64 = 7; a full 64 gives 13.
     */
    public int m_142158_(ItemStack itemStack) {return Math.min(1 + 12 * getContentWeight(itemStack) / max_weight, 13);}

    public int m_142159_(@NotNull ItemStack itemStack) {return BAR_COLOR;}

    /**
     * Stores up to the free weight and returns how many items it took, 0 for an empty item or when
     * m_142095_ is false. It never shrinks item itself, so callers do that.
     */
    private static int add(ItemStack itemStack, ItemStack item) {
        if (!item.m_41619_() && item.m_41720_().m_142095_()) {
            CompoundTag compoundtag = itemStack.m_41784_();
            // The "Items" list is created before the fit check, so a refused insert can leave an
            // empty list behind.
            if (!compoundtag.m_128441_(TAG_ITEMS)) {compoundtag.m_128365_(TAG_ITEMS, new ListTag());}
            int i = getContentWeight(itemStack);
            int j = getWeight(item);
            // Free weight over unit weight, capped by count. For example, free 60 and weight 16
            // allow 3, and a count of 2 stores 2.
            int k = Math.min(item.m_41613_(), (max_weight - i) / j);
            if (k == 0) {
                return 0;
            } else {
                ListTag listtag = compoundtag.m_128437_(TAG_ITEMS, 10);
                Optional<CompoundTag> optional = getMatchingItem(item, listtag);
                // A matching entry grows by k and is rewritten into the same tag, then moved to
                // index 0.
                if (optional.isPresent()) {
                    CompoundTag compoundtag1 = optional.get();
                    ItemStack itemstack = ItemStack.m_41712_(compoundtag1);
                    itemstack.m_41769_(k);
                    itemstack.m_41739_(compoundtag1);
                    listtag.remove(compoundtag1);
                    listtag.add(0, compoundtag1);
                } else {
                    // A new entry also goes to index 0, so entry 0 is always the latest one
                    // touched. removeOne, getFirstContents and the tooltip read it.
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

    /**
     * Stacks matching Items.f_151058_ never merge. Otherwise the first stored tag whose stack
     * passes m_150942_ against the incoming stack is returned.
     */
    private static Optional<CompoundTag> getMatchingItem(ItemStack stack, ListTag listTag) {
        return stack.m_150930_(Items.f_151058_) ? Optional.empty() : listTag.stream().filter(CompoundTag.class::isInstance).map(CompoundTag.class::cast).filter((tag) -> {return ItemStack.m_150942_(ItemStack.m_41712_(tag), stack);}).findFirst();
    }


    /**
     * A nested f_151058_ weighs 4 plus its contents. A f_42786_ or f_42785_ carrying a non-empty
     * "Bees" list weighs max_weight, so it fits only into an empty walkman.
     */
    private static int getWeight(ItemStack stack) {
        if (stack.m_150930_(Items.f_151058_)) {
            return BUNDLE_IN_BUNDLE_WEIGHT + getContentWeight(stack);
        } else {
            if ((stack.m_150930_(Items.f_42786_) || stack.m_150930_(Items.f_42785_)) && stack.m_41782_()) {
                CompoundTag compoundtag = BlockItem.m_186336_(stack);
                if (compoundtag != null && !compoundtag.m_128437_("Bees", 10).isEmpty()) {return max_weight;}
            }
            System.out.println("getSpace: 64 new: "+ max_weight);
            // This uses the constant MAX_WEIGHT, not max_weight, so an item's weight does not change
            // with capacity. A max stack size of 64 weighs 1, 16 weighs 4, and 1 weighs 64.
            return MAX_WEIGHT / stack.m_41741_();
        }
    }

    /**
     * Sum of weight times count per entry, e.g. 16 items of weight 1 plus one of weight 64 give
     * 80.
     */
    private static int getContentWeight(ItemStack stack) {return getContents(stack).mapToInt((item) -> getWeight(item) * item.m_41613_()).sum();}


    /**
     * Pops entry 0 and deletes the "Items" key once the list empties, so an emptied walkman has no
     * "Items" key.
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
                if (listtag.isEmpty()) {stack.m_41749_(TAG_ITEMS);}
                return Optional.of(itemstack);
            }
        }
    }

    /**
     * On a ServerPlayer each entry goes through m_36176_ with true. The key is removed on every
     * side, so both sides end with the same tag.
     */
    private static boolean dropContents(ItemStack stack, Player player) {
        CompoundTag compoundtag = stack.m_41784_();
        if (!compoundtag.m_128441_(TAG_ITEMS)) {return false;}
        else {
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
     * Each entry goes either to the OFFHAND slot or to the inventory, per the m_21033_ check, and
     * is dropped when the inventory is full. The tag is cleared even when nothing is handed out.
     */
    private static boolean removeContents(ItemStack itemStack, Player player) {
        CompoundTag compoundtag = itemStack.m_41784_();
        if (!compoundtag.m_128441_(TAG_ITEMS)) {return false;}
            // A client-side player gets nothing here but still has the tag cleared below, matching
            // the server's result.
            if (player instanceof ServerPlayer) {
                ListTag listtag = compoundtag.m_128437_(TAG_ITEMS, 10);
                for(int i = 0; i < listtag.size(); ++i) {
                    CompoundTag compoundtag1 = listtag.m_128728_(i);
                    ItemStack item = ItemStack.m_41712_(compoundtag1);
                    if (!player.m_21033_(EquipmentSlot.OFFHAND)) {
                        player.m_8061_(EquipmentSlot.OFFHAND,item);
                    } else if (!player.m_150109_().m_36054_(item)) {
                        player.m_36176_(item, false);
                    }
                }
            }
            itemStack.m_41749_(TAG_ITEMS);
            return true;
    }
    /**
     * Only entry 0 is handed to the player, and only entry 0 leaves the list; the rest stays
     * stored. On a non-ServerPlayer nothing is handed out, yet the entry is still removed.
     */
    private static boolean removeFirstContents(ItemStack itemStack, Player player) {
        CompoundTag compoundtag = itemStack.m_41784_();
        if (!compoundtag.m_128441_(TAG_ITEMS)) {return false;}
        ListTag listtag = compoundtag.m_128437_(TAG_ITEMS, 10);
        if (player instanceof ServerPlayer) {
            CompoundTag compoundtag1 = listtag.m_128728_(0);
            ItemStack item = ItemStack.m_41712_(compoundtag1);
            if (!player.m_21033_(EquipmentSlot.OFFHAND)) {
                player.m_8061_(EquipmentSlot.OFFHAND,item);
            } else if (!player.m_150109_().m_36054_(item)) {
                player.m_36176_(item, false);
            }
        }
        if (!listtag.isEmpty()) {listtag.remove(0);}
        if (listtag.isEmpty()) {itemStack.m_41749_(TAG_ITEMS);}
        return true;
    }

    /**
     * Yields the stored stacks in list order, newest first. A stack without a tag yields an empty
     * stream.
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
     * Returns null when there is no "Items" key. Note that play picks the first RecordItem
     * anywhere, while this reads entry 0; the two agree only when entry 0 is a RecordItem.
     */
    private static ItemStack getFirstContents(ItemStack itemStack) {
        CompoundTag compoundtag = itemStack.m_41784_();
        if (!compoundtag.m_128441_(TAG_ITEMS)) {return null;}
        ListTag listtag = compoundtag.m_128437_(TAG_ITEMS, 10);
        CompoundTag compoundtag1 = listtag.m_128728_(0);
        return ItemStack.m_41712_(compoundtag1);
    }

    /**
     * Shows every stored stack and the total weight in a BundleTooltip.
     */
    public Optional<TooltipComponent> m_142422_(ItemStack stack) {
        NonNullList<ItemStack> nonnulllist = NonNullList.m_122779_();
        this.getContents(stack).forEach(nonnulllist::add);
        return Optional.of(new BundleTooltip(nonnulllist, this.getContentWeight(stack)));
    }

    /**
     * Counts decoded entries, so a missing tag and an empty list both count as empty.
     */
    public boolean isEmpity(ItemStack itemStack){
        return this.getContents(itemStack).count() == 0;
    }

    /**
     * Passes the stored stacks to ItemUtils.m_150952_ along with the item entity.
     */
    public void m_142023_(ItemEntity itemEntity) {ItemUtils.m_150952_(itemEntity, getContents(itemEntity.m_32055_()));}

    /**
     * All three sounds use volume 0.8 and a pitch of 0.8 plus 0.4 times m_188501_().
     */
    private void playRemoveOneSound(Entity entity) {entity.m_5496_(SoundEvents.f_184216_, 0.8F, 0.8F + entity.m_9236_().m_213780_().m_188501_() * 0.4F);}

    private void playInsertSound(Entity entity) {entity.m_5496_(SoundEvents.f_184215_, 0.8F, 0.8F + entity.m_9236_().m_213780_().m_188501_() * 0.4F);}

    private void playDropContentsSound(Entity entity) {entity.m_5496_(SoundEvents.f_184214_, 0.8F, 0.8F + entity.m_9236_().m_213780_().m_188501_() * 0.4F);}

    //Information when hover
    @Override
    public void m_7373_(@NotNull ItemStack itemStack, @Nullable Level level, List<Component> componentList, TooltipFlag flag) {
        if (getFirstContents(itemStack) != null) {
            if (getFirstContents(itemStack).m_41720_() instanceof RecordItem) {
                componentList.add(getDisplayName(getFirstContents(itemStack)).m_130940_(ChatFormatting.GRAY));
                String zero = "";
                // Elapsed ticks divided by 40 give seconds, split into minutes and seconds. For
                // example, 4800 gives 120, shown as 2:00.
                int trackTimeMin = ((int) (this.tickCount - this.recordStartedTick) / 40) / 60;
                int trackTimeSec = ((int) (this.tickCount - this.recordStartedTick) / 40) - (60 * trackTimeMin);
                if (trackTimeSec < 10) {zero = "0";} else {zero = "";}
                String trackTime = trackTimeMin + ":" + zero + trackTimeSec;
                // Full length is m_43036_() divided by 20, e.g. 3700 gives 185, shown as 3:05. A
                // seconds value under 10 gets a leading "0", so 65 shows as 1:05.
                int trackFullTimeMin = (((RecordItem) getFirstContents(itemStack).m_41720_()).m_43036_() / 20) / 60;
                int trackFullTimeSec = (((RecordItem) getFirstContents(itemStack).m_41720_()).m_43036_() / 20) - (60 * trackFullTimeMin);
                if (trackFullTimeSec < 10) {zero = "0";} else {zero = "";}
                String trackFullTime = trackFullTimeMin + ":" + zero + trackFullTimeSec;
                componentList.add(Component.m_237115_("Track: " + trackTime + " / " + trackFullTime).m_130940_(ChatFormatting.DARK_GRAY));
            }

        }
    }

    /**
     * Builds a component from the string from m_41778_ plus ".desc". A null stack gives the key
     * "Empity".
     */
    public MutableComponent getDisplayName(ItemStack itemStack) {
        if (itemStack != null) {
            return Component.m_237115_(itemStack.m_41778_() + ".desc");
        }
        return Component.m_237115_("Empity");
    }


}
