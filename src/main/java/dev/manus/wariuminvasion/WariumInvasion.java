/*
 * Runs a per-player schedule of hostile spawns around each player on a Forge server: rare lone
 * ground robots, periodic air raids with bomb runs, and major invasions that release a fixed queue
 * of ground, tank and flying units. A server tick handler drives everything once every 20 ticks.
 * For each player outside peaceful levels it handles bombs, aircraft guidance, the invasion queue
 * and the roamer check in that order, then tests the air-raid and invasion calendars. All schedule
 * state lives in the player's persistent tag under keys with a shared prefix, so it is kept per
 * player. Spawned entities carry tagged data of their own, which the aircraft guidance and
 * attacker cap find again by searching a box around the player.
 */
package dev.manus.wariuminvasion;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;

@Mod(WariumInvasion.MOD_ID)
public final class WariumInvasion {

    public static final String MOD_ID = "warium_invasion";

    /**
     * Every stored key starts with this prefix, so the mod's entries in the shared persistent tags
     * of players and mobs stay apart from others; changing it abandons all saved schedules.
     */
    private static final String TAG_PREFIX = MOD_ID + "_v2.";
    /**
     * Converts the day-count settings to ticks, so the 20-day air raid default becomes 480000.
     */
    private static final long TICKS_PER_DAY = 24000L;

    /**
     * Initial counters for one major invasion, 80 units in total; the queue spawns at most two per
     * pass, so an invasion takes at least 40 passes.
     */
    private static final int MAJOR_ROBOTS = 30;
    private static final int MAJOR_TANKS = 10;
    private static final int MAJOR_PLANES = 5;
    private static final int MAJOR_DRONE_LIKE_FLYERS = 25;
    private static final int MAJOR_HELICOPTER_PLACEHOLDERS = 10;

    /**
     * Registry paths picked uniformly for roamers and invasion robots.
     */
    private static final String[] GROUND_ROBOTS = new String[]{
            "scout", "rifler", "striker", "breacher", "assassin", "reaper", "mortarer", "worker", "commander"
    };

    private static final String[] TANKS = new String[]{
            "decimator_hull", "eradicator_hull", "prototype_hull"
    };

    /**
     * The config is registered before subscribing, so Settings values exist before the first tick
     * reads them; the instance itself is the event listener.
     */
    public WariumInvasion() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Settings.SPEC);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // Runs only in the END phase and only when the server tick count is a multiple of 20, so
        // every timer below advances in one-second steps and any delay finer than 20 ticks rounds
        // up to the next pass.
        if (event.phase != TickEvent.Phase.END || event.getServer().m_129921_() % 20 != 0 || !Settings.ENABLED.get()) {
            return;
        }

        for (ServerPlayer player : event.getServer().m_6846_().m_11314_()) {
            // Skipped players keep their stored times, and those fire on their first handled pass,
            // since every check is an at-or-past test.
            if (!(player.m_9236_() instanceof ServerLevel level) || level.m_46791_() == Difficulty.PEACEFUL) {
                continue;
            }

            // Two clocks are used: now drives bombs, aircraft, the invasion queue and roamers,
            // while daytime drives the raid and invasion calendar.
            long now = level.m_46467_();
            long daytime = level.m_46468_();
            // Bombs and aircraft are handled before new spawns, so units spawned in this pass are
            // first guided on the next pass.
            handlePendingBombs(player, level, now);
            guideAndRemoveAircraft(player, level, now);
            processInvasionQueue(player, level, now);
            maybeSpawnRareRoamer(player, level, now);

            // For air raids the first occurrence and the interval are the same value, so with the
            // default the first raid comes at daytime 480000 and each later one 480000 after the
            // pass that started it.
            long airRaid = TICKS_PER_DAY * Settings.AIR_INTERVAL_DAYS.get();
            if (dueAtCalendarTime(player, "next_air", daytime, airRaid)) {
                startAirRaid(player, level);
                setNext(player, "next_air", daytime, airRaid);
            }

            long invasionInterval = TICKS_PER_DAY * Settings.INVASION_INTERVAL_DAYS.get();
            long firstInvasion = TICKS_PER_DAY * Settings.FIRST_INVASION_DAYS.get();
            // The first invasion uses its own offset (3600000 ticks by default) and later ones the
            // interval; setNext runs even when startMajorInvasion returns early because one is
            // still active, so that occurrence is skipped rather than queued.
            if (dueAtCalendarTime(player, "next_invasion", daytime, firstInvasion)) {
                startMajorInvasion(player, level, now);
                setNext(player, "next_invasion", daytime, invasionInterval);
            }
        }
    }

    /**
     * Relative scheduler: a missing key reads as 0, is set to now plus the delay, and reports not
     * due on that pass.
     */
    private static boolean due(ServerPlayer player, String key, long now, long firstDelay) {
        String fullKey = TAG_PREFIX + key;
        CompoundTag data = player.getPersistentData();
        long next = data.m_128454_(fullKey);
        if (next == 0L) {
            data.m_128356_(fullKey, now + firstDelay);
            return false;
        }
        return now >= next;
    }

    // The first occurrence is stored as an absolute day time, not relative to now.
    private static boolean dueAtCalendarTime(ServerPlayer player, String key, long daytime, long firstDelay) {
        // A zero value means nothing is stored yet, so the first delay itself becomes the target
        // and may already be due on this same pass.
        String fullKey = TAG_PREFIX + key;
        CompoundTag data = player.getPersistentData();
        long next = data.m_128454_(fullKey);
        if (next == 0L) {
            data.m_128356_(fullKey, firstDelay);
            next = firstDelay;
        }
        return daytime >= next;
    }

    /**
     * Callers pass daytime, so the next occurrence counts from the pass that fired, not from the
     * old target.
     */
    private static void setNext(ServerPlayer player, String key, long now, long delay) {
        player.getPersistentData().m_128356_(TAG_PREFIX + key, now + delay);
    }

    /**
     * Checks every 3600 ticks (20 × 60 × 3); the first call only plants the timer, so no roamer
     * can appear in a player's first three minutes of tracked time.
     */
    private static void maybeSpawnRareRoamer(ServerPlayer player, ServerLevel level, long now) {
        String key = TAG_PREFIX + "next_roamer_check";
        CompoundTag data = player.getPersistentData();
        long next = data.m_128454_(key);
        if (next == 0L) {
            data.m_128356_(key, now + 20L * 60L * 3L);
            return;
        }
        if (now < next) {
            return;
        }
        data.m_128356_(key, now + 20L * 60L * 3L);

        // Each check rolls once against the configured chance (8% by default) and needs a free
        // attacker slot; a failed spawn is not retried before the next check.
        if (level.f_46441_.m_188501_() < Settings.ROAMER_CHANCE.get().floatValue() && remainingSlots(player, level) > 0) {
            spawnHostile(level, player, randomGroundRobot(level), 80, 112, false);
        }
    }

    private static String randomGroundRobot(ServerLevel level) {
        return GROUND_ROBOTS[level.f_46441_.m_188503_(GROUND_ROBOTS.length)];
    }

    private static String randomTank(ServerLevel level) {
        return TANKS[level.f_46441_.m_188503_(TANKS.length)];
    }

    /**
     * One scout aircraft 96 to 120 blocks out; its three-bomb run is scheduled only if that spawn
     * succeeded.
     */
    private static void startAirRaid(ServerPlayer player, ServerLevel level) {
        boolean spawned = spawnHostile(level, player, "raidscout", 96, 120, true);
        if (spawned && Settings.ENABLE_BOMBS.get()) {
            scheduleBombRun(player, level, 3, 20L * 3L);
        }
    }

    private static void startMajorInvasion(ServerPlayer player, ServerLevel level, long now) {
        CompoundTag data = player.getPersistentData();
        String activeKey = TAG_PREFIX + "invasion_active";
        // A second invasion cannot start while one is running; the running one keeps its counters.
        if (data.m_128471_(activeKey)) {
            return;
        }

        data.m_128379_(activeKey, true);
        data.m_128405_(TAG_PREFIX + "invasion_robots_left", MAJOR_ROBOTS);
        data.m_128405_(TAG_PREFIX + "invasion_tanks_left", MAJOR_TANKS);
        data.m_128405_(TAG_PREFIX + "invasion_planes_left", MAJOR_PLANES);
        data.m_128405_(TAG_PREFIX + "invasion_drones_left", MAJOR_DRONE_LIKE_FLYERS);
        data.m_128405_(TAG_PREFIX + "invasion_helis_left", MAJOR_HELICOPTER_PLACEHOLDERS);
        data.m_128405_(TAG_PREFIX + "invasion_cursor", 0);
        // A next-unit time of now makes the queue due at once; because the queue runs earlier in
        // the tick loop, the first units appear on the next pass.
        data.m_128356_(TAG_PREFIX + "invasion_next_unit", now);

        if (Settings.ENABLE_BOMBS.get()) {
            // The invasion opens with a ten-bomb run, which replaces any air-raid run still
            // pending because scheduleBombRun overwrites the counter and timer.
            scheduleBombRun(player, level, 10, 20L * 3L);
        }
    }

    private static void processInvasionQueue(ServerPlayer player, ServerLevel level, long now) {
        CompoundTag data = player.getPersistentData();
        String activeKey = TAG_PREFIX + "invasion_active";
        // Nothing happens without an active invasion or before the next-unit time.
        if (!data.m_128471_(activeKey) || now < data.m_128454_(TAG_PREFIX + "invasion_next_unit")) {
            return;
        }

        // At most two units are spawned per pass. A pass in which no category can spawn stops the
        // burst and leaves the counters unchanged, so the queue retries 20 ticks later and the
        // invasion stays active until every counter reaches zero.
        for (int i = 0; i < 2; i++) {
            if (spawnNextInvasionUnit(player, level)) {
                // Ending as soon as the last unit spawns skips writing a new next-unit time.
                if (invasionUnitsLeft(player) == 0) {
                    data.m_128379_(activeKey, false);
                    return;
                }
            } else {
                break;
            }
        }

        if (invasionUnitsLeft(player) > 0) {
            data.m_128356_(TAG_PREFIX + "invasion_next_unit", now + 20L);
        } else {
            data.m_128379_(activeKey, false);
        }
    }

    private static boolean spawnNextInvasionUnit(ServerPlayer player, ServerLevel level) {
        CompoundTag data = player.getPersistentData();
        // The array order fixes the category indexes used by the switch: 0 robots, 1 tanks, 2
        // planes, 3 drone-like flyers, 4 helicopter placeholders.
        String[] counters = new String[]{
                "invasion_robots_left", "invasion_tanks_left", "invasion_planes_left",
                "invasion_drones_left", "invasion_helis_left"
        };

        // Rotate through the categories, starting after the last one spawned.
        int cursor = data.m_128451_(TAG_PREFIX + "invasion_cursor");
        // The loop skips categories that are used up or fail to spawn. A category is advanced past
        // only after a successful spawn, so a failed category is tried first again next time.
        for (int offset = 0; offset < counters.length; offset++) {
            // Example: cursor 1 with tanks at 0 skips to category 2, spawns a raidscout and stores
            // cursor 3, so the next call starts at the drone-like flyers.
            int category = (cursor + offset) % counters.length;
            String counter = TAG_PREFIX + counters[category];
            if (data.m_128451_(counter) <= 0) {
                continue;
            }

            String id;
            boolean airborne;
            switch (category) {
                case 0 -> {
                    id = randomGroundRobot(level);
                    airborne = false;
                }
                case 1 -> {
                    id = randomTank(level);
                    airborne = false;
                }
                // Planes and helicopter placeholders share one flying id and drone-like flyers use
                // another; all three flying categories spawn airborne and orbit.
                case 2, 4 -> {
                    id = "raidscout";
                    airborne = true;
                }
                default -> {
                    id = "hunter";
                    airborne = true;
                }
            }

            // Invasion units come 88 to 116 blocks out; a failure here leaves the counter
            // untouched and moves on to the next category.
            if (!spawnHostile(level, player, id, 88, 116, airborne)) {
                continue;
            }
            data.m_128405_(counter, data.m_128451_(counter) - 1);
            data.m_128405_(TAG_PREFIX + "invasion_cursor", (category + 1) % counters.length);
            return true;
        }
        return false;
    }

    /**
     * Missing keys read as 0, so the sum is 0 when no invasion data was ever stored.
     */
    private static int invasionUnitsLeft(ServerPlayer player) {
        CompoundTag data = player.getPersistentData();
        return data.m_128451_(TAG_PREFIX + "invasion_robots_left")
                + data.m_128451_(TAG_PREFIX + "invasion_tanks_left")
                + data.m_128451_(TAG_PREFIX + "invasion_planes_left")
                + data.m_128451_(TAG_PREFIX + "invasion_drones_left")
                + data.m_128451_(TAG_PREFIX + "invasion_helis_left");
    }

    /**
     * Overwrites any pending run, so a player has at most one bomb run at a time; the first bomb
     * falls firstDelay ticks later, 60 for both callers.
     */
    private static void scheduleBombRun(ServerPlayer player, ServerLevel level, int bombs, long firstDelay) {
        CompoundTag data = player.getPersistentData();
        data.m_128405_(TAG_PREFIX + "bombs_left", bombs);
        data.m_128356_(TAG_PREFIX + "bomb_time", level.m_46467_() + firstDelay);
        chooseBombPoint(player, level);
    }

    private static void chooseBombPoint(ServerPlayer player, ServerLevel level) {
        // Uniform angle and a radius of 10 to 26 blocks around where the player stands when the
        // point is chosen, not where they stand at detonation.
        double angle = level.f_46441_.m_188500_() * Math.PI * 2.0;
        double radius = 10.0 + level.f_46441_.m_188500_() * 16.0;
        player.getPersistentData().m_128347_(TAG_PREFIX + "bomb_x", player.m_20185_() + Math.cos(angle) * radius);
        player.getPersistentData().m_128347_(TAG_PREFIX + "bomb_z", player.m_20189_() + Math.sin(angle) * radius);
    }

    private static void handlePendingBombs(ServerPlayer player, ServerLevel level, long now) {
        CompoundTag data = player.getPersistentData();
        long bombTime = data.m_128454_(TAG_PREFIX + "bomb_time");
        int bombsLeft = data.m_128451_(TAG_PREFIX + "bombs_left");
        // A zero bomb time means no run is pending, matching the reset at the end of a run.
        if (bombsLeft <= 0 || bombTime == 0L || now < bombTime) {
            return;
        }

        double x = data.m_128459_(TAG_PREFIX + "bomb_x");
        double z = data.m_128459_(TAG_PREFIX + "bomb_z");
        // The explosion sits at the heightmap height of the stored column, so it lands on the
        // surface and ignores leaves.
        int y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) Math.floor(x), (int) Math.floor(z));
        // Block damage is opt-in; with the setting off the explosion uses NONE.
        Level.ExplosionInteraction interaction = Settings.BOMBS_BREAK_BLOCKS.get()
                ? Level.ExplosionInteraction.MOB
                : Level.ExplosionInteraction.NONE;
        // No source entity; strength comes from config, 3.0 by default within 1 to 8.
        level.m_254849_(null, x, y, z, Settings.BOMB_STRENGTH.get().floatValue(), interaction);

        bombsLeft--;
        data.m_128405_(TAG_PREFIX + "bombs_left", bombsLeft);
        if (bombsLeft > 0) {
            // Later bombs come 140 to 220 ticks apart (7 plus 0 to 4 seconds), each at a fresh
            // point around the player.
            data.m_128356_(TAG_PREFIX + "bomb_time", now + 20L * (7L + level.f_46441_.m_188503_(5)));
            chooseBombPoint(player, level);
        } else {
            data.m_128356_(TAG_PREFIX + "bomb_time", 0L);
        }
    }

    // Keeps spawned aircraft circling above the player and removes them once their stay time is over.
    private static void guideAndRemoveAircraft(ServerPlayer player, ServerLevel level, long now) {
        // Only tagged aircraft within 220 blocks of the player's bounding box are steered, so one
        // farther away keeps its last move target and is not removed by this player's pass.
        AABB area = player.m_20191_().m_82400_(220.0);
        List<Mob> aircraft = level.m_6443_(Mob.class, area,
                mob -> mob.getPersistentData().m_128471_(TAG_PREFIX + "aircraft"));

        for (Mob mob : aircraft) {
            CompoundTag data = mob.getPersistentData();
            long spawnedAt = data.m_128454_(TAG_PREFIX + "aircraft_spawned_at");
            long age = now - spawnedAt;
            // The default stay of 110 seconds is 2200 ticks; age comes from the spawn time stored
            // in the mob's own tag.
            if (age >= Settings.AIRCRAFT_STAY_SECONDS.get() * 20L) {
                mob.m_146870_();
                continue;
            }

            // Phase advances 0.004 radians per tick, 0.08 per pass, so a full orbit takes about
            // 1571 ticks; the stored random phase spreads aircraft around the circle.
            double phase = age * 0.004 + data.m_128459_(TAG_PREFIX + "orbit_phase");
            double radius = data.m_128459_(TAG_PREFIX + "orbit_radius");
            double x = player.m_20185_() + Math.cos(phase) * radius;
            double z = player.m_20189_() + Math.sin(phase) * radius;
            int terrain = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) x, (int) z);
            // Altitude is at least 34 above the player and 36 above the terrain under the orbit
            // point, but the cap of 10 below the level's upper limit wins if they conflict.
            double y = Math.min(level.m_151558_() - 10.0, Math.max(player.m_20186_() + 34.0, terrain + 36.0));
            // Gravity is turned off again and the move target refreshed at speed 1.0 on every
            // pass.
            mob.m_20242_(true);
            mob.m_21566_().m_6849_(x, y, z, 1.0);
        }
    }

    /**
     * Counts tagged attackers of every kind, ground and air, and never returns below 0; with the
     * default cap of 100 the 101st spawn is refused.
     */
    private static int remainingSlots(ServerPlayer player, ServerLevel level) {
        AABB area = player.m_20191_().m_82400_(220.0);
        int active = level.m_6443_(Mob.class, area,
                mob -> mob.getPersistentData().m_128471_(TAG_PREFIX + "attacker")).size();
        return Math.max(0, Settings.MAX_ATTACKERS.get() - active);
    }

    private static boolean spawnHostile(ServerLevel level, ServerPlayer target, String path, int minDistance, int maxDistance, boolean airborne) {
        // Ids are resolved in a fixed external namespace; an unregistered path makes every spawn
        // of that unit fail without error.
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("crusty_chunks", path));
        if (type == null) {
            return false;
        }

        // The cap is checked per spawn, so an invasion burst stops as soon as the area is full.
        if (remainingSlots(target, level) <= 0) {
            return false;
        }

        BlockPos pos = findSpawnPosition(level, target, minDistance, maxDistance, airborne);
        if (pos == null) {
            return false;
        }

        Entity entity = type.m_20615_(level);
        if (entity == null) {
            return false;
        }

        // Centred on the block, with random yaw and level pitch.
        entity.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, level.f_46441_.m_188501_() * 360.0F, 0.0F);
        // Tags are written before the entity joins the level, so later cap counts and aircraft
        // guidance find it.
        entity.getPersistentData().m_128379_(TAG_PREFIX + "attacker", true);
        if (airborne) {
            entity.getPersistentData().m_128379_(TAG_PREFIX + "aircraft", true);
            entity.getPersistentData().m_128356_(TAG_PREFIX + "aircraft_spawned_at", level.m_46467_());
            // Random starting phase and an orbit radius of 34 to 52 blocks.
            entity.getPersistentData().m_128347_(TAG_PREFIX + "orbit_phase", level.f_46441_.m_188500_() * Math.PI * 2.0);
            entity.getPersistentData().m_128347_(TAG_PREFIX + "orbit_radius", 34.0 + level.f_46441_.m_188500_() * 18.0);
            entity.m_20242_(true);
        }

        // If the level refuses the entity, the spawn counts as failed and no counter changes.
        if (!level.m_7967_(entity)) {
            return false;
        }

        // Entities that are not a Mob still spawn but get no target.
        if (entity instanceof Mob mob) {
            mob.m_6710_(target);
            mob.m_21561_(true);
        }

        return true;
    }

    private static BlockPos findSpawnPosition(ServerLevel level, ServerPlayer target, int minDistance, int maxDistance, boolean airborne) {
        // Up to 48 random tries; null after all fail, which callers treat as a failed spawn.
        for (int attempt = 0; attempt < 48; attempt++) {
            double angle = level.f_46441_.m_188500_() * Math.PI * 2.0;
            // Distance is uniform over min to max inclusive; Math.max keeps the bound at least 1
            // if max is below min.
            int distance = minDistance + level.f_46441_.m_188503_(Math.max(1, maxDistance - minDistance + 1));
            int x = (int) Math.floor(target.m_20185_() + Math.cos(angle) * distance);
            int z = (int) Math.floor(target.m_20189_() + Math.sin(angle) * distance);
            int terrainY = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
            // Airborne heights are at least 48 above the terrain and 42 above the player, and they
            // skip the block checks below.
            int y = airborne ? Math.max(terrainY + 48, (int) target.m_20186_() + 42) : terrainY;

            // Rejects heights within 1 of the bottom or 8 of the top of the level.
            if (y <= level.m_141937_() + 1 || y >= level.m_151558_() - 8) {
                continue;
            }

            BlockPos pos = new BlockPos(x, y, z);
            if (!level.m_46805_(pos)) {
                continue;
            }

            if (airborne) {
                return pos;
            }

            // A ground spot needs a solid, fluid-free floor and three clear blocks above it, and
            // must not be within minDistance minus 4 of the player in three dimensions.
            BlockPos floor = pos.m_7495_();
            if (level.m_8055_(floor).m_60804_(level, floor)
                    && level.m_6425_(floor).m_76178_()
                    && level.m_8055_(pos).m_60795_()
                    && level.m_8055_(pos.m_7494_()).m_60795_()
                    && level.m_8055_(pos.m_6630_(2)).m_60795_()
                    && !pos.m_203195_(target.m_20182_(), minDistance - 4.0)) {
                return pos;
            }
        }
        return null;
    }

    /**
     * Each value is read at the point of use, not copied into fields of the main class.
     */
    private static final class Settings {

        private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
        private static final ForgeConfigSpec.BooleanValue ENABLED;
        private static final ForgeConfigSpec.BooleanValue ENABLE_BOMBS;
        private static final ForgeConfigSpec.BooleanValue BOMBS_BREAK_BLOCKS;
        private static final ForgeConfigSpec.IntValue AIR_INTERVAL_DAYS;
        private static final ForgeConfigSpec.IntValue FIRST_INVASION_DAYS;
        private static final ForgeConfigSpec.IntValue INVASION_INTERVAL_DAYS;
        private static final ForgeConfigSpec.IntValue AIRCRAFT_STAY_SECONDS;
        private static final ForgeConfigSpec.IntValue MAX_ATTACKERS;
        private static final ForgeConfigSpec.DoubleValue ROAMER_CHANCE;
        private static final ForgeConfigSpec.DoubleValue BOMB_STRENGTH;
        private static final ForgeConfigSpec SPEC;

        static {
            // All keys sit in the invasions section; push and pop stay paired before build.
            BUILDER.push("invasions");
            ENABLED = BUILDER.define("enabled", true);
            ENABLE_BOMBS = BUILDER.define("enableBombs", true);
            BOMBS_BREAK_BLOCKS = BUILDER.define("bombsBreakBlocks", false);
            AIR_INTERVAL_DAYS = BUILDER.defineInRange("airRaidIntervalDays", 20, 1, 365);
            // With the 150-day default the first invasion waits far longer than the first air
            // raid.
            FIRST_INVASION_DAYS = BUILDER.defineInRange("firstMajorInvasionDays", 150, 1, 1000);
            INVASION_INTERVAL_DAYS = BUILDER.defineInRange("majorInvasionIntervalDays", 30, 1, 365);
            AIRCRAFT_STAY_SECONDS = BUILDER.defineInRange("aircraftStaySeconds", 110, 30, 600);
            MAX_ATTACKERS = BUILDER.defineInRange("maxActiveAttackersNearPlayer", 100, 1, 160);
            ROAMER_CHANCE = BUILDER.defineInRange("rareRoamerChancePerCheck", 0.08, 0.0, 1.0);
            BOMB_STRENGTH = BUILDER.defineInRange("bombStrength", 3.0, 1.0, 8.0);
            BUILDER.pop();
            SPEC = BUILDER.build();
        }
    }
}
