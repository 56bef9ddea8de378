/*
 * Tests the invasion mod end to end: each test writes the [invasions] config file, loads
 * CrustyChunks and WariumInvasion, and builds a one-player server at a chosen difficulty and day
 * time. It then ticks the server and checks the entities and explosions the level records, along
 * with the schedule values saved in the player's persistent data. Because stop unregisters the mod
 * instance from the static MinecraftForge.EVENT_BUS, start calls it first, so a test may restart
 * several times and an earlier instance stops receiving events. Times are in ticks, DAY to an
 * in-game day; gameTime starts at zero on each start while dayTime is set to the wanted date.
 */
package dev.manus.wariuminvasion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import crustychunks.CrustyChunks;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class WariumInvasionTest {

    /**
     * Prefix of the player data keys the test reads, such as KEY + "next_air".
     */
    private static final String KEY = "warium_invasion_v2.";
    private static final long DAY = 24000L;

    private Object mod;
    private MinecraftServer server;
    private Level level;
    private CompoundTag playerData;

    // Loads the mods as the stand-in server does, with these lines in the config file's [invasions] section.
    private void start(Difficulty difficulty, long dayTime, String... settings) throws Exception {
        // On the first call mod is null, and removing null from the bus's map does nothing.
        stop();
        Files.createDirectories(Path.of("config"));
        // Each setting becomes one line of the section, so start with no settings writes only the
        // header.
        Files.writeString(Path.of("config", "warium_invasion-common.toml"), "[invasions]\n" + String.join("\n", settings) + "\n");
        // Fills ForgeRegistries.ENTITY_TYPES with the unit types;
        // invasionWaitsForUnregisteredUnitTypes clears them and calls this again.
        ModLoadingContext.load(CrustyChunks.class);
        mod = ModLoadingContext.load(WariumInvasion.class);
        server = new MinecraftServer(difficulty);
        level = server.level;
        // gameTime stays at 0 here, so with dayTime 20 * DAY - 20 the level reaches day 20 after
        // 20 ticks, at gameTime 20.
        level.dayTime = dayTime;
        // The single player the server constructor placed at (0.5, GROUND, 0.5); the mod's
        // schedule state is read from this tag.
        playerData = server.m_6846_().m_11314_().get(0).getPersistentData();
    }

    @AfterEach
    void stop() {
        MinecraftForge.EVENT_BUS.unregister(mod);
    }

    private void run(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
        }
    }

    private List<String> kinds() {
        return level.entities.stream().map(entity -> {
            String id = entity.type.toString();
            // Ids ending in _hull become "tank", raidscout and hunter ids stay whole, and any
            // other unit is "robot"; crusty_chunks:rifler gives "robot". The list keeps spawn
            // order.
            return id.endsWith("_hull") ? "tank" : id.endsWith("raidscout") || id.endsWith("hunter") ? id : "robot";
        }).toList();
    }

    // Horizontal distance from the player, who stands at (0.5, 64, 0.5).
    private static double distance(double x, double z) {
        // An entity at (100.5, 64, 0.5) gives 100.
        return Math.hypot(x - 0.5, z - 0.5);
    }

    private static void assertBetween(double min, double value, double max) {
        assertTrue(value >= min && value <= max, min + " <= " + value + " <= " + max);
    }

    private void assertNothingHappens() {
        // 3700 ticks pass tick 3620, where a roamer appears at chance 1.0 in
        // rareRoamerComesAtEachCheckOnlyByChance.
        run(3700);
        assertTrue(level.entities.isEmpty());
        assertTrue(level.explosions.isEmpty());
    }

    @Test
    void configFileValuesInRangeWinAndOthersKeepTheirDefault() throws Exception {
        // The scout after 60 ticks shows airRaidIntervalDays = 2 took effect, since the default
        // first raid waits for day 20; no ground unit is listed, so no invasion started.
        start(Difficulty.NORMAL, 2 * DAY - 20, "airRaidIntervalDays = 2", "firstMajorInvasionDays = 0");
        run(60);
        assertEquals(List.of("crusty_chunks:raidscout"), kinds());
    }

    @Test
    void disabledStopsEveryJob() throws Exception {
        // Day 20 and chance 1.0 would otherwise make jobs fire within the 3700 ticks.
        start(Difficulty.NORMAL, 20 * DAY, "enabled = false", "firstMajorInvasionDays = 20", "rareRoamerChancePerCheck = 1.0");
        assertNothingHappens();
    }

    @Test
    void peacefulPlayerIsSkipped() throws Exception {
        start(Difficulty.PEACEFUL, 20 * DAY, "firstMajorInvasionDays = 20", "rareRoamerChancePerCheck = 1.0");
        assertNothingHappens();
    }

    @Test
    void airRaidComesOnDayTwentyThenTwentyDaysLater() throws Exception {
        start(Difficulty.NORMAL, 20 * DAY - 100);
        run(99);
        assertTrue(level.entities.isEmpty());
        run(1);
        assertEquals(List.of("crusty_chunks:raidscout"), kinds());
        Entity scout = level.entities.get(0);
        // The scout appears 95 to 121 blocks away horizontally and at y 112 or higher.
        assertBetween(95, distance(scout.m_20185_(), scout.m_20189_()), 121);
        assertTrue(scout.m_20186_() >= Level.GROUND + 48);
        // The next raid is stored as an absolute dayTime, twenty days after this one.
        assertEquals(40 * DAY, playerData.m_128454_(KEY + "next_air"));
    }

    @Test
    void bombRunFollowsTheRaid() throws Exception {
        start(Difficulty.NORMAL, 20 * DAY - 20, "bombStrength = 5.0");
        List<Long> times = new ArrayList<>();
        for (int i = 0; i < 800; i++) {
            server.tick();
            if (level.explosions.size() > times.size()) {
                times.add(level.gameTime);
            }
        }
        assertEquals(3, times.size());
        // The raid scout spawns at gameTime 20, so the first bomb falls 60 ticks later.
        assertEquals(20 + 60, times.get(0));
        assertBetween(140, times.get(1) - times.get(0), 220);
        assertBetween(140, times.get(2) - times.get(1), 220);
        for (Explosion bomb : level.explosions) {
            assertBetween(10, distance(bomb.x(), bomb.z()), 26);
            assertEquals(5.0F, bomb.strength());
            // Without bombsBreakBlocks the interaction is NONE; the next restart checks the MOB
            // case.
            assertEquals(Level.ExplosionInteraction.NONE, bomb.interaction());
        }

        start(Difficulty.NORMAL, 20 * DAY - 20, "bombsBreakBlocks = true");
        run(80);
        assertEquals(Level.ExplosionInteraction.MOB, level.explosions.get(0).interaction());

        start(Difficulty.NORMAL, 20 * DAY - 20, "enableBombs = false");
        run(800);
        // The one entity left is the raid scout, which still comes without bombs.
        assertEquals(1, level.entities.size());
        assertTrue(level.explosions.isEmpty());
    }

    @Test
    void majorInvasionSendsEightyUnitsTwoAPassAndTenBombs() throws Exception {
        start(Difficulty.NORMAL, DAY - 20, "firstMajorInvasionDays = 1");
        // Tick 20 reaches day 1: the invasion is marked active but nothing has spawned yet.
        run(20);
        assertTrue(level.entities.isEmpty());
        assertTrue(playerData.m_128471_(KEY + "invasion_active"));
        run(20);
        assertEquals(List.of("robot", "tank"), kinds());
        // Passes come every 20 ticks, and 40 passes of two make 80 units; the last falls at tick
        // 40 + 39 * 20 = 820, which 20 + 20 + 780 reaches.
        run(780);
        List<String> kinds = kinds();
        assertEquals(List.of("robot", "tank", "crusty_chunks:raidscout", "crusty_chunks:hunter", "crusty_chunks:raidscout"), kinds.subList(0, 5));
        assertEquals(30, kinds.stream().filter("robot"::equals).count());
        assertEquals(10, kinds.stream().filter("tank"::equals).count());
        assertEquals(15, kinds.stream().filter("crusty_chunks:raidscout"::equals).count());
        assertEquals(25, kinds.stream().filter("crusty_chunks:hunter"::equals).count());
        assertFalse(playerData.m_128471_(KEY + "invasion_active"));
        run(1300);
        assertEquals(10, level.explosions.size());

        // At sea no ground unit finds a spot, so the aircraft come first and the rest once there is land.
        start(Difficulty.NORMAL, DAY - 20, "firstMajorInvasionDays = 1");
        level.sea = true;
        // 40 is the invasion's aircraft count, 15 scouts plus 25 hunters.
        run(440);
        assertEquals(40, level.entities.size());
        level.sea = false;
        // Once land returns, 400 more ticks bring the 40 ground units and end the invasion.
        run(400);
        assertEquals(80, level.entities.size());
        assertFalse(playerData.m_128471_(KEY + "invasion_active"));
    }

    @Test
    void aircraftCirclesThePlayerAndLeavesAfterItsStay() throws Exception {
        start(Difficulty.NORMAL, 20 * DAY - 20, "aircraftStaySeconds = 30");
        // By tick 41, the scout spawned at tick 20 circles 34 to 52 blocks out at y 100.
        run(41);
        Entity scout = level.entities.get(0);
        assertBetween(34, distance(scout.m_20185_(), scout.m_20189_()), 52);
        assertEquals(Level.GROUND + 36, scout.m_20186_());
        // 578 more ticks end at gameTime 619; a 30 s stay is 600 ticks from the spawn at 20, so
        // the scout leaves on tick 620.
        run(20 + 600 - 42);
        assertEquals(1, level.entities.size());
        run(1);
        assertTrue(level.entities.isEmpty());
    }

    @Test
    void rareRoamerComesAtEachCheckOnlyByChance() throws Exception {
        start(Difficulty.NORMAL, 0, "rareRoamerChancePerCheck = 1.0");
        // The first roamer check falls on tick 3620, and the next one 3600 ticks later.
        run(3619);
        assertTrue(level.entities.isEmpty());
        run(1);
        assertEquals(List.of("robot"), kinds());
        Entity roamer = level.entities.get(0);
        assertBetween(79, distance(roamer.m_20185_(), roamer.m_20189_()), 113);
        assertEquals(Level.GROUND, roamer.m_20186_());
        run(3600);
        assertEquals(2, level.entities.size());

        start(Difficulty.NORMAL, 0, "rareRoamerChancePerCheck = 0.0");
        // 7220 ticks pass both checks, at 3620 and 7220.
        run(7220);
        assertTrue(level.entities.isEmpty());
    }

    @Test
    void noSpawnWhileTheAttackerCapIsReachedNearThePlayer() throws Exception {
        start(Difficulty.NORMAL, DAY - 20, "firstMajorInvasionDays = 1", "maxActiveAttackersNearPlayer = 1");
        run(100);
        // With a cap of one, the robot of the first pass holds back the tank and all later units.
        assertEquals(List.of("robot"), kinds());
        // At x 500 the robot no longer counts as near the player, so the next pass can spawn the
        // tank.
        level.entities.get(0).m_7678_(500.0, Level.GROUND, 0.5, 0.0F, 0.0F);
        run(20);
        assertEquals(List.of("robot", "tank"), kinds());
    }

    @Test
    void invasionWaitsForUnregisteredUnitTypes() throws Exception {
        start(Difficulty.NORMAL, DAY - 20, "firstMajorInvasionDays = 1");
        ForgeRegistries.ENTITY_TYPES.clear();
        run(100);
        assertTrue(level.entities.isEmpty());
        assertTrue(playerData.m_128471_(KEY + "invasion_active"));
        // None of the 30 robots is used up while the types are missing.
        assertEquals(30, playerData.m_128451_(KEY + "invasion_robots_left"));
        ModLoadingContext.load(CrustyChunks.class);
        run(20);
        assertEquals(List.of("robot", "tank"), kinds());
    }
}
