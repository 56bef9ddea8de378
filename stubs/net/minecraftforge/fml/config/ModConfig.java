// Stand-in for the host (Forge): the kinds of config file a mod registers.
package net.minecraftforge.fml.config;

public final class ModConfig {

    public enum Type {
        COMMON
    }
}
