// Stand-in for the host (Minecraft): the server's level.
package net.minecraft.server.level;

import net.minecraft.world.Difficulty;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {

    public ServerLevel(long seed, Difficulty difficulty) {
        super(seed, difficulty);
    }
}
