// Stand-in for the host (Minecraft): an explosion that happened in a level.
package net.minecraft.world.level;

public record Explosion(double x, double y, double z, float strength, Level.ExplosionInteraction interaction) {
}
