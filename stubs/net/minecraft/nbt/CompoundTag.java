// Stand-in for Minecraft. Saved with Java serialization; a missing key reads as its default.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag extends HashMap<String, Object> {
    public Set<String> getAllKeys() { return keySet(); }

    public void putBoolean(String key, boolean value) { put(key, value); }

    public void putString(String key, String value) { put(key, value); }

    public void putDouble(String key, double value) { put(key, value); }

    public void putFloat(String key, float value) { put(key, value); }

    /**
     * A value of another type throws ClassCastException here, where Minecraft gives the default.
     */
    public boolean getBoolean(String key) { return (Boolean) getOrDefault(key, false); }

    public String getString(String key) { return (String) getOrDefault(key, ""); }

    public double getDouble(String key) { return (Double) getOrDefault(key, 0.0); }

    public float getFloat(String key) { return (Float) getOrDefault(key, 0f); }

    public CompoundTag getCompound(String key) { return (CompoundTag) getOrDefault(key, new CompoundTag()); }
}
