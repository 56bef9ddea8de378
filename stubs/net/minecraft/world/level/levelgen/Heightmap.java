// Stand-in for the host (Minecraft): the kinds of height a level reports for a column.
package net.minecraft.world.level.levelgen;

public final class Heightmap {

    public enum Types {
        MOTION_BLOCKING_NO_LEAVES
    }
}
