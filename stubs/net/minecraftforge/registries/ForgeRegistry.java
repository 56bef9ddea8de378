// Stand-in for the host (Forge): what mods registered, by id.
package net.minecraftforge.registries;

import java.util.HashMap;
import net.minecraft.resources.ResourceLocation;

public final class ForgeRegistry<V> extends HashMap<ResourceLocation, V> {

    // Null when no mod registered the id.
    public V getValue(ResourceLocation id) {
        return get(id);
    }
}
