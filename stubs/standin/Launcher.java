// Stand-in for the host's mod loader, the part of Forge that finds, builds and registers mods; run with no arguments it prints the mod's ids.
package standin;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ScanResult;
import net.minecraft.core.Registry;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class Launcher {
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TABS = new Registry<>("creative_mode_tab");
    public static final Map<String, IEventBus> MOD_BUSES = new LinkedHashMap<>();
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
    }

    public static void main(String[] args) throws Exception {
        load();
        for (Registry<?> registry : REGISTRIES) {
            registry.entries().keySet().stream().filter(id -> id.m_135827_().equals("walkmanmod"))
                    .forEach(id -> System.out.println(registry.getRegistryKey().location().m_135815_() + " " + id));
        }
    }
}
