// Stand-in for the host (Minecraft and Forge): a server of one flat level with one player; main loads the mods and runs DAYS in-game days.
package net.minecraft.server;

import crustychunks.CrustyChunks;
import dev.manus.wariuminvasion.WariumInvasion;
import java.util.Locale;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoadingContext;

public class MinecraftServer {

    public final ServerLevel level;
    private final PlayerList playerList = new PlayerList();
    private int tickCount;

    public MinecraftServer(Difficulty difficulty) {
        level = new ServerLevel(0L, difficulty);
        ServerPlayer player = new ServerPlayer(level);
        player.m_7678_(0.5, Level.GROUND, 0.5, 0.0F, 0.0F);
        playerList.m_11314_().add(player);
    }

    public int m_129921_() {
        return tickCount;
    }

    public PlayerList m_6846_() {
        return playerList;
    }

    public void tick() {
        tickCount++;
        // The level ticks before both events here; Forge posts START before the levels tick and
        // END after.
        level.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }

    // Arguments: DAYS [DIFFICULTY], normal when absent.
    public static void main(String[] args) throws ReflectiveOperationException {
        ModLoadingContext.load(CrustyChunks.class);
        ModLoadingContext.load(WariumInvasion.class);
        MinecraftServer server = new MinecraftServer(Difficulty.valueOf(args.length > 1 ? args[1].toUpperCase(Locale.ROOT) : "NORMAL"));
        for (long tick = Long.parseLong(args[0]) * Level.TICKS_PER_DAY; tick > 0; tick--) {
            server.tick();
        }
        ServerPlayer player = server.playerList.m_11314_().get(0);
        int attackers = server.level.m_6443_(Mob.class, player.m_20191_().m_82400_(220.0),
                mob -> !mob.getPersistentData().isEmpty()).size();
        System.out.println("attackers within 220 blocks of the player: " + attackers);
    }
}
