// Stand-in for the host's mod loader, the part of Forge that finds, builds and registers mods; run with no arguments it prints the mod's ids.
package standin;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectLinkedOpenHashMap;
import io.github.classgraph.ClassGraph;
import io.github.classgraph.ScanResult;
import net.minecraft.client.Minecraft;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.Registry;
import net.minecraft.data.DataGenerator;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.RecordItem;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class Launcher {
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TABS = new Registry<>("creative_mode_tab");
    public static final Map<String, IEventBus> MOD_BUSES = new LinkedHashMap<>();
    /** Each profession's trade table: a list of offers for each level 1 to 5. */
    public static final Map<VillagerProfession, Int2ObjectMap<List<VillagerTrades.ItemListing>>> TRADES = new LinkedHashMap<>();
    private static final List<Registry<?>> REGISTRIES = List.of(ForgeRegistries.SOUND_EVENTS, ForgeRegistries.ITEMS,
            ForgeRegistries.POI_TYPES, ForgeRegistries.VILLAGER_PROFESSIONS, CREATIVE_MODE_TABS);

    /** Loads every mod on the class path, once. */
    public static synchronized void load() throws ReflectiveOperationException {
        if (!MOD_BUSES.isEmpty()) return;
        try (ScanResult scan = new ClassGraph().enableAnnotationInfo().overrideClassLoaders(Launcher.class.getClassLoader())
                .ignoreParentClassLoaders().scan()) {
            for (Class<?> modClass : scan.getClassesWithAnnotation(Mod.class).loadClasses()) {
                IEventBus modBus = new IEventBus();
                MOD_BUSES.put(modClass.getAnnotation(Mod.class).value(), modBus);
                new FMLJavaModLoadingContext(modBus);
                modClass.getConstructor().newInstance();
            }
            for (Class<?> subscriber : scan.getClassesWithAnnotation(Mod.EventBusSubscriber.class).loadClasses()) {
                Mod.EventBusSubscriber info = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
                (info.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUSES.get(info.modid()) : MinecraftForge.EVENT_BUS).register(subscriber);
            }
        }
        for (Registry<?> registry : REGISTRIES) {
            for (IEventBus modBus : MOD_BUSES.values()) modBus.post(new RegisterEvent(registry));
        }
        CREATIVE_MODE_TABS.entries().values().forEach(CreativeModeTab::buildContents);
        for (VillagerProfession profession : ForgeRegistries.VILLAGER_PROFESSIONS.entries().values()) {
            TRADES.put(profession, gatherTrades(profession));
        }
    }

    /** Posts the trades event for a profession, with an empty list for each level 1 to 5, and returns its table. */
    public static Int2ObjectMap<List<VillagerTrades.ItemListing>> gatherTrades(VillagerProfession profession) {
        Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = new Int2ObjectLinkedOpenHashMap<>();
        // Each level starts empty here; Forge posts this event with the vanilla trades already in
        // the lists.
        for (int level = 1; level <= 5; level++) trades.put(level, new ArrayList<>());
        MinecraftForge.EVENT_BUS.post(new VillagerTradesEvent(trades, profession));
        return trades;
    }

    public static void main(String[] args) throws Exception {
        load();
        if (args.length == 2 && args[0].equals("play")) {
            play(args[1]);
            return;
        }
        if (args.length == 2 && args[0].equals("data")) {
            runData(Path.of(args[1])).forEach(file -> System.out.println("Wrote " + file));
            return;
        }
        for (Registry<?> registry : REGISTRIES) {
            registry.entries().keySet().stream().filter(id -> id.m_135827_().equals("walkmanmod"))
                    .forEach(id -> System.out.println(registry.getRegistryKey().location().m_135815_() + " " + id));
        }
        CREATIVE_MODE_TABS.entries().forEach((id, tab) -> System.out.println("Tab " + id + " (" + tab.getDisplayName().getString()
                + ", icon " + tab.getIconItem() + "): " + tab.getDisplayItems()));
        Entity trader = new Entity(new ServerLevel());
        TRADES.forEach((profession, trades) -> trades.forEach((level, listings) -> listings.forEach(listing -> {
            MerchantOffer offer = listing.m_213663_(trader, RandomSource.m_216337_());
            System.out.println(profession.name() + " level " + level + ": " + offer.cost() + " -> " + offer.result()
                    + " (" + offer.maxUses() + ", " + offer.xp() + ", " + offer.priceMultiplier() + ")");
        })));
    }

    /** A data run: each mod gathers its providers on its mod bus, and the generator writes under the folder. */
    public static List<Path> runData(Path folder) throws IOException {
        DataGenerator generator = new DataGenerator(folder);
        for (IEventBus modBus : MOD_BUSES.values()) modBus.post(new GatherDataEvent(generator));
        return generator.run();
    }

    /**
     * One player in single player, the walkman in the main hand and the disc in the off hand: the
     * client and the server each hold their own copy and run every use and game tick, client first.
     */
    private static void play(String discPath) {
        Item disc = ForgeRegistries.ITEMS.getValue(new ResourceLocation("walkmanmod", discPath));
        if (!(disc instanceof RecordItem)) {
            System.out.println("No music disc walkmanmod:" + discPath);
            return;
        }
        Player client = new Player(new Level());
        ServerPlayer player = new ServerPlayer(new ServerLevel());
        List<Player> sides = List.of(client, player);
        for (Player side : sides) {
            side.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("walkmanmod", "walkman"))));
            side.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(disc));
        }
        for (int i = 0; i < 20; i++) sides.forEach(Player::tick);
        sides.forEach(side -> side.use(InteractionHand.MAIN_HAND));
        sides.forEach(side -> side.sneaking = true);
        sides.forEach(side -> side.use(InteractionHand.MAIN_HAND));
        SoundManager sounds = Minecraft.m_91087_().m_91106_();
        sounds.playing.forEach(sound -> System.out.println("Playing " + sound.sound().location()));
        List<Component> tooltip = new ArrayList<>();
        ItemStack walkman = client.m_21120_(InteractionHand.MAIN_HAND);
        walkman.m_41720_().m_7373_(walkman, client.m_9236_(), tooltip, null);
        tooltip.forEach(line -> System.out.println("Tooltip: " + line.getString()));
        int ticks = 0;
        for (; !sounds.playing.isEmpty() && ticks < 1_000_000; ticks++) sides.forEach(Player::tick);
        System.out.println("Stopped by itself after " + ticks + " game ticks");
        sides.forEach(side -> side.sneaking = false);
        sides.forEach(side -> side.use(InteractionHand.MAIN_HAND));
        System.out.println("Main hand: " + player.m_21120_(InteractionHand.MAIN_HAND) + ", off hand: " + player.m_21120_(InteractionHand.OFF_HAND));
    }
}
