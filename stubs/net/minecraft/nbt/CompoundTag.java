// Stand-in for Minecraft's CompoundTag: named values, saved by the stand-in game with Java serialization.
package net.minecraft.nbt;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CompoundTag implements Tag, Serializable {
    private final Map<String, Object> values = new HashMap<>();

    public void m_128379_(String key, boolean value) {
        values.put(key, value);
    }

    public void m_128350_(String key, float value) {
        values.put(key, value);
    }

    public Tag m_128365_(String key, Tag value) {
        return (Tag) values.put(key, value);
    }

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    public boolean m_128471_(String key) {
        return values.get(key) instanceof Boolean value && value;
    }

    public float m_128457_(String key) {
        // Only a stored float reads back; Minecraft also converts any other numeric tag.
        return values.get(key) instanceof Float value ? value : 0;
    }

    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag value ? value : new CompoundTag();
    }
}
