// Stand-in for the host (Minecraft): a player on the server.
package net.minecraft.server.level;

import net.minecraft.world.entity.Entity;

public class ServerPlayer extends Entity {

    // Players are not made from a registered entity type here.
    public ServerPlayer(ServerLevel level) {
        super(null, level);
    }
}
