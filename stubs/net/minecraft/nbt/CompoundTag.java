// Stand-in for the host (Minecraft): a keyed store of saved values; a missing key reads as 0, 0.0 or false.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public final class CompoundTag {

    private final Map<String, Object> values = new HashMap<>();

    public boolean isEmpty() {
        return values.isEmpty();
    }

    public long m_128454_(String key) {
        // A value stored as another number type reads as 0 here, whereas Minecraft converts any
        // numeric tag.
        return values.get(key) instanceof Long value ? value : 0L;
    }

    public void m_128356_(String key, long value) {
        values.put(key, value);
    }

    public int m_128451_(String key) {
        return values.get(key) instanceof Integer value ? value : 0;
    }

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public double m_128459_(String key) {
        return values.get(key) instanceof Double value ? value : 0.0;
    }

    public void m_128347_(String key, double value) {
        values.put(key, value);
    }

    public boolean m_128471_(String key) {
        return values.get(key) instanceof Boolean value && value;
    }

    public void m_128379_(String key, boolean value) {
        values.put(key, value);
    }
}
