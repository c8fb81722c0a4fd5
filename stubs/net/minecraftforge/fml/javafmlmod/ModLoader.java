// Stand-in for what Forge 36 does at start for the mod on the class path: reads its mods.toml,
// builds its @Mod class, registers its @Mod.EventBusSubscriber classes, fires the registry event
// on its mod bus, then loads its common config from the run folder.
package net.minecraftforge.fml.javafmlmod;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.electronwill.nightconfig.toml.TomlParser;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;

public class ModLoader {
    public static void load(Path runFolder) throws Exception {
        ClassLoader loader = ModLoader.class.getClassLoader();
        URL modsToml = loader.getResource("META-INF/mods.toml");
        List<Config> mods = new TomlParser().parse(modsToml).get("mods");
        // Only the first mod listed is loaded; Forge loads every entry.
        String modId = mods.get(0).get("modId");

        // Every class beside mods.toml, in the order of their names
        Path root = Paths.get(modsToml.toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).sorted().collect(Collectors.toList())) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
            }
        }

        FMLJavaModLoadingContext.context = new FMLJavaModLoadingContext();
        MinecraftForge.EVENT_BUS = new EventBus();
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                type.getConstructor().newInstance();
            }
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // Forge also skips subscribers whose value() leaves out the running side; this check
            // reads only modid and bus.
            if (subscriber != null && subscriber.modid().equals(modId)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.FORGE ? MinecraftForge.EVENT_BUS : FMLJavaModLoadingContext.context.modEventBus).register(type);
            }
        }
        // Only the enchantment registry gets its event; Forge fires one for each registry.
        FMLJavaModLoadingContext.context.modEventBus.post(new RegistryEvent.Register<>(ForgeRegistries.ENCHANTMENTS));

        Path configFile = runFolder.resolve("config").resolve(modId + "-common.toml");
        Files.createDirectories(configFile.getParent());
        try (CommentedFileConfig config = CommentedFileConfig.builder(configFile, TomlFormat.instance()).sync().preserveInsertionOrder().build()) {
            config.load();
            ModLoadingContext.get().configs.get(ModConfig.Type.COMMON).setConfig(config);
            config.save();
        }
    }
}
