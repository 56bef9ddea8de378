// Stand-in for the host (Forge): loads a mod and reads the config files it registers.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.nio.file.Path;
import java.util.Locale;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

public final class ModLoadingContext {

    private static final ModLoadingContext CONTEXT = new ModLoadingContext();
    private String modId;

    public static ModLoadingContext get() {
        return CONTEXT;
    }

    // As Forge does: the @Mod id names the mod being loaded while its public constructor runs.
    public static <T> T load(Class<T> modClass) throws ReflectiveOperationException {
        CONTEXT.modId = modClass.getAnnotation(Mod.class).value();
        return modClass.getConstructor().newInstance();
    }

    // Reads config/<modid>-<type>.toml under the working directory; a missing file leaves every default.
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        Path file = Path.of("config", modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml");
        spec.setConfig(TomlFormat.instance().createParser().parse(file, FileNotFoundAction.READ_NOTHING));
    }
}
