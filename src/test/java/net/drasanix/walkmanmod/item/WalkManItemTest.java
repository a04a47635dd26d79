/*
 * Exercises the walkman and the tier-one walkman end to end through player uses, inventory slot
 * clicks and ticks. It covers filling from the off hand or by clicks, handing discs back out, the
 * sneak-use play/stop toggle with its 20-tick wait, note particles, tooltip time, auto-stop, the
 * fill bar, capacity, and stopping on a drop or take-out. Each test gets a fresh level and fresh
 * players, while the items and the sound manager live for the whole run, so setup resets them
 * first.
 */
package net.drasanix.walkmanmod.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.drasanix.walkmanmod.init.InitItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.tooltip.BundleTooltip;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Launcher;

/**
 * Every test runs the walkman on a ServerPlayer in a ServerLevel. A sneak use that starts the music
 * also runs on a client copy first, as single player does, since only the client plays sounds.
 */
class WalkManItemTest {
    /**
     * Set once after loading; the Item objects, and the playback state on them, are shared by
     * every test.
     */
    static Item walkmanItem;
    static Item shock;
    static Item raid;
    static Item tierOne;
    /**
     * JUnit builds a new test instance for each test, so the level and players start fresh each
     * time.
     */
    final ServerLevel level = new ServerLevel();
    final ServerPlayer player = new ServerPlayer(level);
    final Player client = new Player(new Level());
    /**
     * One sound manager serves the whole run; its playing list survives between tests unless
     * cleared.
     */
    final SoundManager sounds = Minecraft.m_91087_().m_91106_();
    ItemStack walkman;

    @BeforeAll
    static void load() throws Exception {
        Launcher.load();
        walkmanItem = InitItems.WALKMAN.get();
        shock = InitItems.SHOCK_MUSIC_DISC.get();
        raid = InitItems.RAID_MUSIC_DISC.get();
        tierOne = InitItems.WALKMAN_T1.get();
    }

    @BeforeEach
    void freshPlayer() {
        // Playback state lives on the shared Item: a drop stops whatever an earlier test left playing.
        walkmanItem.onDroppedByPlayer(ItemStack.EMPTY, player);
        // The tier-one item keeps its own playback, so it is dropped too.
        tierOne.onDroppedByPlayer(ItemStack.EMPTY, player);
        sounds.playing.clear();
        walkman = new ItemStack(walkmanItem);
        // Every helper below works on this stack in the main hand.
        player.m_8061_(EquipmentSlot.MAINHAND, walkman);
    }

    private void tick(int times) {
        for (int i = 0; i < times; i++) player.tick();
    }

    private InteractionResult use(boolean sneaking) {
        // Sneaking picks the play/stop toggle; a plain use moves a disc in or out.
        player.sneaking = sneaking;
        return player.use(InteractionHand.MAIN_HAND).result();
    }

    private InteractionResult clientUse(boolean sneaking) {
        client.sneaking = sneaking;
        // Each call makes a fresh copy of the current server stack, so the client half sees the
        // discs as they are now.
        client.m_8061_(EquipmentSlot.MAINHAND, ItemStack.m_41712_(walkman.m_41739_(new CompoundTag())));
        return client.use(InteractionHand.MAIN_HAND).result();
    }

    private void insertAndPlay(Item disc) {
        player.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(disc));
        // With a disc in the off hand, a plain use moves it into the walkman.
        use(false);
        // A sneak use starts the music once the 20-tick delay has passed; the server's half of that
        // use then finds it playing.
        for (int i = 0; i < 60 && clientUse(true) != InteractionResult.CONSUME; i++) player.tick();
        assertEquals(InteractionResult.FAIL, use(true));
        // Exactly one instance is playing, so the server half did not start a second one.
        assertEquals(1, sounds.playing.size());
    }

    private void clickIn(Item disc) {
        // A secondary click of a carried disc on the walkman's slot, as with a right-click in the
        // inventory.
        walkman.m_41720_().m_142305_(walkman, new ItemStack(disc), new Slot(walkman), ClickAction.SECONDARY, player, s -> true);
    }

    private List<String> tooltip() {
        List<Component> lines = new ArrayList<>();
        walkmanItem.m_7373_(walkman, level, lines, null);
        // The lines are flattened to plain strings so tests can compare text.
        return lines.stream().map(Component::getString).toList();
    }

    @Test
    void insertTakesTheDiscOutOfTheOtherHandAndRefusesAnEmerald() {
        ItemStack emerald = new ItemStack(Items.f_42616_);
        player.m_8061_(EquipmentSlot.OFFHAND, emerald);
        // An emerald is refused: the use returns FAIL, and the same emerald stack stays in the off
        // hand.
        assertEquals(InteractionResult.FAIL, use(false));
        assertSame(emerald, player.m_6844_(EquipmentSlot.OFFHAND));
        assertFalse(walkman.m_41782_());

        player.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(shock));
        // A disc goes in: the use returns CONSUME, the off hand empties, and the list of compound
        // entries (tag type 10) holds one entry.
        assertEquals(InteractionResult.CONSUME, use(false));
        assertTrue(player.m_6844_(EquipmentSlot.OFFHAND).m_41619_());
        assertEquals(1, walkman.m_41783_().m_128437_("Items", 10).size());
        // Inserting also awards the server player a stat tied to the walkman item.
        assertTrue(player.awardedStats.contains(Stats.f_12982_.m_12902_(walkmanItem)));
    }

    @Test
    void takeOutHandsTheFirstEntryToTheOffHandOrTheInventoryAndKeepsTheRest() {
        walkmanItem.m_142305_(walkman, new ItemStack(raid), new Slot(walkman), ClickAction.SECONDARY, player, s -> true);
        // The walkman's capacity holds one disc; a second entry can only come from saved data.
        walkman.m_41783_().m_128437_("Items", 10).add(new ItemStack(shock).m_41739_(new CompoundTag()));

        assertEquals(InteractionResult.CONSUME, use(false));
        // Take-out gives the first entry, raid, to the empty off hand and leaves shock inside.
        assertSame(raid, player.m_6844_(EquipmentSlot.OFFHAND).m_41720_());
        assertEquals(1, walkman.m_41783_().m_128437_("Items", 10).size());

        assertEquals(InteractionResult.CONSUME, use(false));
        assertSame(raid, player.m_6844_(EquipmentSlot.OFFHAND).m_41720_());
        // The off hand is still full, so shock goes to the inventory instead.
        assertSame(shock, player.m_150109_().items.get(1).m_41720_());
        assertFalse(walkman.m_41782_());
    }

    @Test
    void sneakUsePlaysTheDiscSoundAndSendsNotesUntilItStopsByItself() {
        insertAndPlay(shock);
        // The sound played is the inserted disc's own sound event.
        assertEquals("walkmanmod:shock", sounds.playing.get(0).sound().location().toString());
        // The start is recorded on the client copy: a game event in its level and a stat on its
        // player.
        assertTrue(client.m_9236_().gameEvents.contains(GameEvent.f_223696_));
        assertTrue(client.awardedStats.contains(Stats.f_12965_));

        tick(40);
        // Forty ticks of play send two note particles through the server level, one every 20
        // ticks.
        assertEquals(List.of(ParticleTypes.f_123758_, ParticleTypes.f_123758_), level.particles);
        // At 40 ticks a second, 40 ticks show as 0:01 of the disc's 2:08.
        assertEquals(List.of("item.walkmanmod.music_disc_shock.desc", "Track: 0:01 / 2:08"), tooltip());

        // 2560 ticks of disc are 128 s, counted at 40 inventory ticks a second.
        tick(5120 - 40);
        // On the last of the 5120 ticks the sound still plays; the next tick stops it without any
        // use.
        assertEquals(1, sounds.playing.size());
        tick(1);
        assertTrue(sounds.playing.isEmpty());
    }

    @Test
    void aToggleWaitsTwentyInventoryTicks() {
        insertAndPlay(shock);
        tick(19);
        // After 19 ticks the toggle is still refused and the sound keeps playing.
        assertEquals(InteractionResult.FAIL, use(true));
        assertEquals(1, sounds.playing.size());
        tick(1);
        // The 20th tick opens the toggle and a sneak use stops the sound; stopping restarts the
        // wait, so an immediate second use fails.
        assertEquals(InteractionResult.CONSUME, use(true));
        assertTrue(sounds.playing.isEmpty());
        assertEquals(InteractionResult.FAIL, use(true));
    }

    @Test
    void aServerWithoutAClientKeepsPlaybackButPlaysNoSound() {
        player.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(shock));
        use(false);
        tick(20);
        // With no client use, the server's sneak use starts playback on its own, but no sound
        // instance is made.
        assertEquals(InteractionResult.CONSUME, use(true));
        assertTrue(sounds.playing.isEmpty());
        tick(20);
        // The notes still come, one after 20 ticks, and the next sneak use stops playback.
        assertEquals(List.of(ParticleTypes.f_123758_), level.particles);
        assertEquals(InteractionResult.CONSUME, use(true));
    }

    @Test
    void droppingTheWalkmanOrClickingItsDiscOutStopsItsMusic() {
        insertAndPlay(shock);
        // A secondary click with nothing carried takes the disc out and stops playback, and the
        // item no longer reports playing.
        walkmanItem.m_142305_(walkman, ItemStack.EMPTY, new Slot(walkman), ClickAction.SECONDARY, player, s -> true);
        assertTrue(sounds.playing.isEmpty());
        assertFalse(((WalkManItem) walkmanItem).isPlaying());
        insertAndPlay(shock);
        // Clicking the walkman onto an empty slot takes the disc out too, and this also stops it.
        walkmanItem.m_142207_(walkman, new Slot(ItemStack.EMPTY), ClickAction.SECONDARY, player);
        assertTrue(sounds.playing.isEmpty());

        insertAndPlay(shock);
        player.dropSelected();
        assertTrue(sounds.playing.isEmpty());
        // Dropping stops the sound and puts this very walkman stack into the level as an item
        // entity.
        assertSame(walkman, ((ItemEntity) level.entities.get(0)).m_32055_());
    }

    @Test
    void slotClicksPutInAndTakeOutLikeABundle() {
        Slot discSlot = new Slot(new ItemStack(shock));
        // Clicked onto a slot holding a disc, the walkman pulls the disc in; clicked onto that now
        // empty slot again, it puts the disc back.
        assertTrue(walkmanItem.m_142207_(walkman, discSlot, ClickAction.SECONDARY, player));
        assertTrue(discSlot.m_7993_().m_41619_());
        assertTrue(walkmanItem.m_142207_(walkman, discSlot, ClickAction.SECONDARY, player));
        assertSame(shock, discSlot.m_7993_().m_41720_());

        Slot walkmanSlot = new Slot(walkman);
        ItemStack carried = new ItemStack(raid);
        assertTrue(walkmanItem.m_142305_(walkman, carried, walkmanSlot, ClickAction.SECONDARY, player, s -> true));
        assertTrue(carried.m_41619_());
        ItemStack[] handedOut = new ItemStack[1];
        // The callback records the stack handed to the cursor and accepts it.
        assertTrue(walkmanItem.m_142305_(walkman, ItemStack.EMPTY, walkmanSlot, ClickAction.SECONDARY, player, s -> (handedOut[0] = s) != null));
        assertSame(raid, handedOut[0].m_41720_());

        ItemStack stacked = new ItemStack(walkmanItem, 2);
        // A stack of two walkmen refuses both kinds of click and stays unchanged.
        assertFalse(walkmanItem.m_142207_(stacked, discSlot, ClickAction.SECONDARY, player));
        assertFalse(walkmanItem.m_142305_(stacked, new ItemStack(raid), walkmanSlot, ClickAction.SECONDARY, player, s -> true));
        assertFalse(stacked.m_41782_());
    }

    @Test
    void contentWeightFillsTheBarAndCapacityRefusesASecondDisc() {
        assertFalse(walkmanItem.m_142522_(walkman));
        Slot walkmanSlot = new Slot(walkman);
        walkmanItem.m_142305_(walkman, new ItemStack(shock), walkmanSlot, ClickAction.SECONDARY, player, s -> true);
        ItemStack second = new ItemStack(raid);
        walkmanItem.m_142305_(walkman, second, walkmanSlot, ClickAction.SECONDARY, player, s -> true);
        // Capacity is one disc: the second disc stays carried, with its count still 1.
        assertEquals(1, second.m_41613_());

        assertTrue(walkmanItem.m_142522_(walkman));
        // One disc fills the walkman's bar to 13, drawn in 0x6666FF.
        assertEquals(13, walkmanItem.m_142158_(walkman));
        assertEquals(0x6666FF, walkmanItem.m_142159_(walkman));
        BundleTooltip image = (BundleTooltip) walkmanItem.m_142422_(walkman).orElseThrow();
        // The tooltip image shows the disc with a weight of 64.
        assertEquals(64, image.weight());
        assertSame(shock, image.items().get(0).m_41720_());
        // Before any playback, the track time reads 0:00.
        assertEquals(List.of("item.walkmanmod.music_disc_shock.desc", "Track: 0:00 / 2:08"), tooltip());
    }

    @Test
    void aDestroyedWalkmanDropsItsContents() {
        player.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(shock));
        use(false);
        ItemEntity entity = new ItemEntity(level, walkman);
        level.entities.add(entity);
        entity.destroy();
        assertEquals(1, level.entities.size());
        // Destroying the walkman's entity leaves one entity in the level, and that entity holds
        // the disc.
        assertSame(shock, ((ItemEntity) level.entities.get(0)).m_32055_().m_41720_());
    }

    @Test
    void tierOneHoldsTwoDiscsAndPlaysAndHandsThemOutLikeTheWalkman() {
        walkman = new ItemStack(tierOne);
        // Swaps in a tier-one walkman before any helper runs.
        player.m_8061_(EquipmentSlot.MAINHAND, walkman);
        insertAndPlay(raid);
        assertEquals("walkmanmod:raid", sounds.playing.get(0).sound().location().toString());
        // One disc out of two puts the tier-one bar at 7; two discs bring it to 13.
        assertEquals(7, tierOne.m_142158_(walkman));
        tick(20);
        // Twenty ticks after the start, the toggle stops the sound.
        assertEquals(InteractionResult.CONSUME, use(true));
        assertTrue(sounds.playing.isEmpty());

        clickIn(shock);
        assertEquals(13, tierOne.m_142158_(walkman));
        ItemStack third = new ItemStack(raid);
        tierOne.m_142305_(walkman, third, new Slot(walkman), ClickAction.SECONDARY, player, s -> true);
        // A third disc is refused, so the tier-one walkman holds two.
        assertEquals(1, third.m_41613_());
        // With two discs it plays the first, the one the tooltip names and auto-stop times.
        tick(20);
        // A clicked-in disc goes to the front, so shock, added after raid, is the one played.
        assertEquals(InteractionResult.CONSUME, clientUse(true));
        assertEquals("walkmanmod:shock", sounds.playing.get(0).sound().location().toString());
        tick(20);
        assertEquals(InteractionResult.CONSUME, use(true));

        assertEquals(InteractionResult.CONSUME, use(false));
        // Take-out also starts at the front: shock goes to the off hand and raid stays inside.
        assertSame(shock, player.m_6844_(EquipmentSlot.OFFHAND).m_41720_());
        assertEquals(1, walkman.m_41783_().m_128437_("Items", 10).size());
        // With the off hand taken and the inventory full, the disc falls at the player's feet.
        while (player.m_150109_().m_36054_(new ItemStack(Items.f_42616_))) {}
        assertEquals(InteractionResult.CONSUME, use(false));
        // Raid then drops into the level as the first entity, and the walkman is left empty.
        assertSame(raid, ((ItemEntity) level.entities.get(0)).m_32055_().m_41720_());
        assertFalse(walkman.m_41782_());
    }
}
