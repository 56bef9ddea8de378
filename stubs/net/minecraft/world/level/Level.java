// Stand-in for the host (Minecraft): a level of flat ground, its top layer under water when sea is set, no other fluids, loaded everywhere inside its build height; it logs what happens in it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;

public class Level {

    // The first free block above the ground, in every column.
    public static final int GROUND = 64;
    public static final long TICKS_PER_DAY = 24000L;

    public final RandomSource f_46441_;
    public final List<Entity> entities = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();
    public long gameTime;
    public long dayTime;
    public boolean sea;
    private final Difficulty difficulty;

    public enum ExplosionInteraction {
        NONE, MOB
    }

    protected Level(long seed, Difficulty difficulty) {
        this.f_46441_ = new RandomSource(seed);
        this.difficulty = difficulty;
    }

    // Both clocks advance; each mob stands where its move control sent it, and what has gravity lands on the ground.
    public void tick() {
        gameTime++;
        dayTime++;
        for (Entity entity : entities) {
            if (entity instanceof Mob mob) {
                mob.m_21566_().tick();
            }
            if (!entity.isNoGravity() && entity.m_20186_() > GROUND) {
                entity.m_7678_(entity.m_20185_(), GROUND, entity.m_20189_(), 0.0F, 0.0F);
            }
        }
    }

    public Difficulty m_46791_() {
        return difficulty;
    }

    public long m_46467_() {
        return gameTime;
    }

    public long m_46468_() {
        return dayTime;
    }

    public int m_6924_(Heightmap.Types type, int x, int z) {
        return GROUND;
    }

    public int m_141937_() {
        return -64;
    }

    public int m_151558_() {
        return 320;
    }

    public boolean m_46805_(BlockPos pos) {
        return pos.m_123342_() >= m_141937_() && pos.m_123342_() < m_151558_();
    }

    public BlockState m_8055_(BlockPos pos) {
        return m_46805_(pos) && pos.m_123342_() < GROUND ? BlockState.STONE : BlockState.AIR;
    }

    public FluidState m_6425_(BlockPos pos) {
        return sea && pos.m_123342_() == GROUND - 1 ? new FluidState(8) : FluidState.EMPTY;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB area, Predicate<? super T> test) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> entity.m_20191_().intersects(area) && test.test(entity))
                .toList();
    }

    public boolean m_7967_(Entity entity) {
        // Always adds and returns true here, even for an entity already listed, unlike Minecraft,
        // which refuses an entity whose UUID is present.
        entities.add(entity);
        log("added " + entity.type + " at " + entity.blockPosition());
        return true;
    }

    public Explosion m_254849_(Entity source, double x, double y, double z, float strength, ExplosionInteraction interaction) {
        Explosion explosion = new Explosion(x, y, z, strength, interaction);
        // The blast is only recorded and logged here; unlike Minecraft, it damages nothing and
        // breaks no block, whatever the interaction.
        explosions.add(explosion);
        log(String.format("explosion at (%.1f, %.1f, %.1f), strength %.1f, %s", x, y, z, strength, interaction));
        return explosion;
    }

    public void log(String event) {
        System.out.printf("[day %d, game time %d] %s%n", dayTime / TICKS_PER_DAY, gameTime, event);
    }
}
