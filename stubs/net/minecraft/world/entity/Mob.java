// Stand-in for the host (Minecraft): a creature with a move control and an attack target.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.level.Level;

public class Mob extends Entity {

    private final MoveControl moveControl = new MoveControl(this);
    private Entity target;
    private boolean aggressive;

    public Mob(EntityType<?> type, Level level) {
        super(type, level);
    }

    public MoveControl m_21566_() {
        return moveControl;
    }

    public void m_6710_(Entity target) {
        this.target = target;
    }

    public void m_21561_(boolean aggressive) {
        this.aggressive = aggressive;
    }
}
