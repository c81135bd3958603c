// Stand-in for the host (Minecraft/NeoForge): boots the mod like FML and prints what it registered.
package standin;

import com.welradex.isthisindustry.common.reg.ResearchReg;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Boot {
    /** Registries in the order their RegisterEvent is posted. */
    private static final List<ResourceKey<? extends Registry<?>>> ORDER = List.of(Registries.BLOCK, Registries.ITEM,
            Registries.BLOCK_ENTITY_TYPE, Registries.MENU, Registries.RECIPE_TYPE, Registries.RECIPE_SERIALIZER,
            Registries.DATA_COMPONENT_TYPE, Registries.CREATIVE_MODE_TAB);

    public static IEventBus modBus;
    public static ModContainer container;
    public static Object mod;

    /** Boots once per JVM, for the client dist (an integrated server). */
    public static synchronized void boot() {
        if (modBus != null) return;
        try {
            Class.forName("net.minecraft.world.level.block.Blocks");
            Class.forName("net.minecraft.world.item.Items");
            modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
            Class<?> modClass = null;
            List<Class<?>> subscribers = new ArrayList<>();
            for (Class<?> c : annotatedClasses()) {
                // The last @Mod class found wins; FML loads every mod class it discovers.
                if (c.isAnnotationPresent(Mod.class)) modClass = c;
                EventBusSubscriber s = c.getAnnotation(EventBusSubscriber.class);
                // Only client-dist subscribers are taken and their modid is ignored; FML matches
                // the running dist and the owning mod.
                if (s != null && Arrays.asList(s.value()).contains(Dist.CLIENT)) subscribers.add(c);
            }
            container = new ModContainer(modClass.getAnnotation(Mod.class).value());
            for (Class<?> c : subscribers)
                (c.getAnnotation(EventBusSubscriber.class).bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(c);
            // Needs a public constructor of exactly (IEventBus, ModContainer); FML also accepts
            // other orders and sets of these parameters, such as Dist.
            mod = modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Mod construction failed", e);
        }
        // Only these events are posted; FML's common and client setup events never fire here.
        for (ResourceKey<? extends Registry<?>> key : ORDER) modBus.post(new RegisterEvent(key));
        modBus.post(new RegisterCapabilitiesEvent());
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        modBus.post(new RegisterMenuScreensEvent());
    }

    /** Classes in class-path directories whose bytes name @Mod or @EventBusSubscriber, loaded without initialising. */
    private static List<Class<?>> annotatedClasses() throws ClassNotFoundException {
        List<Class<?>> out = new ArrayList<>();
        ClassLoader loader = Boot.class.getClassLoader();
        try {
            for (URL url : Collections.list(loader.getResources(""))) {
                // Jar class-path entries are skipped, so only directory classes are found; FML
                // also scans mod jars.
                if (!url.getProtocol().equals("file")) continue;
                Path root = Path.of(url.toURI());
                List<Path> files;
                try (Stream<Path> walk = Files.walk(root)) {
                    files = walk.filter(p -> p.toString().endsWith(".class")).toList();
                }
                for (Path file : files) {
                    String bytes = new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1);
                    // Raw byte search, not an annotation parse; a class merely referencing these
                    // types also matches, and boot checks the real annotations.
                    if (!bytes.contains("Lnet/neoforged/fml/common/Mod;") && !bytes.contains("Lnet/neoforged/fml/common/EventBusSubscriber;"))
                        continue;
                    String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                    out.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    public static void main(String[] args) {
        boot();
        new Game();
        String modId = container.getModId();
        System.out.println("Mod " + modId + " (" + mod.getClass().getName() + ")");
        print("Items", BuiltInRegistries.ITEM, modId);
        print("Blocks", BuiltInRegistries.BLOCK, modId);
        print("Block entity types", BuiltInRegistries.BLOCK_ENTITY_TYPE, modId);
        print("Menus", BuiltInRegistries.MENU, modId);
        for (var id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
            if (!id.getNamespace().equals(modId)) continue;
            CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id);
            var items = tab.getDisplayItems();
            System.out.println("Creative tab " + id + " \"" + tab.getDisplayName().getString() + "\" (" + items.size() + " items):");
            items.forEach(s -> System.out.println("  " + BuiltInRegistries.ITEM.getKey(s.getItem())));
        }
        System.out.println("Payload types (" + PayloadRegistrar.PAYLOADS.size() + "):");
        PayloadRegistrar.PAYLOADS.values().forEach(e -> System.out.println("  " + e.type().id()
                + (e.toServer() && e.toClient() ? " both ways" : e.toServer() ? " to server" : " to client")));
        System.out.println("Researches (" + ResearchReg.researches.size() + "):");
        ResearchReg.researches.forEach(r -> System.out.println("  " + r.id() + " unlocks " + r.target()));
    }

    private static void print(String title, Registry<?> registry, String modId) {
        List<String> ids = registry.keySet().stream().filter(id -> id.getNamespace().equals(modId)).map(Object::toString).toList();
        System.out.println(title + " (" + ids.size() + "):");
        ids.forEach(id -> System.out.println("  " + id));
    }
}
