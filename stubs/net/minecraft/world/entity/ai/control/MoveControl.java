// Stand-in for the host (Minecraft): where a mob is sent; it stands there on the next tick, in place of its own movement.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class MoveControl {

    private final Mob mob;
    private Vec3 wanted;

    public MoveControl(Mob mob) {
        this.mob = mob;
    }

    public void m_6849_(double x, double y, double z, double speed) {
        wanted = new Vec3(x, y, z);
    }

    public void tick() {
        if (wanted != null) {
            mob.m_7678_(wanted.x(), wanted.y(), wanted.z(), 0.0F, 0.0F);
            wanted = null;
        }
    }
}
