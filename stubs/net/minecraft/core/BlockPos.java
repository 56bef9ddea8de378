// Stand-in for the host (Minecraft): the position of a block.
package net.minecraft.core;

import net.minecraft.world.phys.Vec3;

public record BlockPos(int x, int y, int z) {

    public int m_123341_() {
        return x;
    }

    public int m_123342_() {
        return y;
    }

    public int m_123343_() {
        return z;
    }

    public BlockPos m_7495_() {
        return m_6630_(-1);
    }

    public BlockPos m_7494_() {
        return m_6630_(1);
    }

    public BlockPos m_6630_(int up) {
        return new BlockPos(x, y + up, z);
    }

    // Whether the block's centre is closer than distance to the point.
    public boolean m_203195_(Vec3 point, double distance) {
        double dx = x + 0.5 - point.x();
        double dy = y + 0.5 - point.y();
        double dz = z + 0.5 - point.z();
        return dx * dx + dy * dy + dz * dz < distance * distance;
    }
}
