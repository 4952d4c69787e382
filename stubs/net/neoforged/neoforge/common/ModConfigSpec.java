// Stand-in for NeoForge. Values live in memory; no file is written.
package net.neoforged.neoforge.common;

import java.util.*;

public record ModConfigSpec(List<BooleanValue> values) {
    public static class Builder {
        private final List<BooleanValue> values = new ArrayList<>();

        public Builder comment(String comment) { return this; }

        public BooleanValue define(String path, boolean defaultValue) {
            values.add(new BooleanValue(defaultValue));
            return values.get(values.size() - 1);
        }

        public ModConfigSpec build() { return new ModConfigSpec(values); }
    }

    public static class BooleanValue {
        public final boolean defaultValue;
        private boolean value;

        BooleanValue(boolean defaultValue) { this.defaultValue = value = defaultValue; }

        /**
         * Gives the default before any load; NeoForge throws until the config loads.
         */
        public Boolean get() { return value; }

        public void set(Boolean value) { this.value = value; }
    }
}
