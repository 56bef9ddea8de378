// Stand-in for the crusty_chunks mod: registers its unit entity types, each making a plain Mob.
package crustychunks;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod("crusty_chunks")
public final class CrustyChunks {

    private static final String[] UNITS = new String[]{
            "scout", "rifler", "striker", "breacher", "assassin", "reaper", "mortarer", "worker", "commander",
            "decimator_hull", "eradicator_hull", "prototype_hull", "raidscout", "hunter"
    };

    public CrustyChunks() {
        for (String unit : UNITS) {
            ResourceLocation id = new ResourceLocation("crusty_chunks", unit);
            ForgeRegistries.ENTITY_TYPES.put(id, new EntityType<>(id, Mob::new));
        }
    }
}
