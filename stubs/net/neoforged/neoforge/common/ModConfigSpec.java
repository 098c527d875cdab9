// Stand-in for NeoForge's ModConfigSpec: named values with comments, defaults and ranges.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values;
    private boolean loaded;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /** The values in the order they were defined. */
    public List<ConfigValue<?>> values() {
        return values;
    }

    /** Called once the values have been read from the config file. */
    public void setLoaded() {
        loaded = true;
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(path, comment, defaultValue));
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return add(new DoubleValue(path, comment, defaultValue, min, max));
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            comment = null;
            return value;
        }

        public ModConfigSpec build() {
            ModConfigSpec spec = new ModConfigSpec(List.copyOf(values));
            values.forEach(value -> value.spec = spec);
            return spec;
        }
    }

    public static class ConfigValue<T> {
        private final String path;
        private final String comment;
        private final T defaultValue;
        private final Class<T> type;
        private ModConfigSpec spec;
        private T value;

        ConfigValue(String path, String comment, T defaultValue, Class<T> type) {
            this.path = path;
            this.comment = comment;
            this.defaultValue = defaultValue;
            this.type = type;
        }

        public String path() {
            return path;
        }

        public String comment() {
            return comment;
        }

        /** Whether a value read from the file fits this entry. */
        boolean accepts(Object raw) {
            return type.isInstance(raw);
        }

        /** Keeps the file's value if it fits, else the default; returns what is kept. */
        public T load(Object raw) {
            value = accepts(raw) ? type.cast(raw) : defaultValue;
            return value;
        }

        public T get() {
            if (spec == null || !spec.loaded) {
                throw new IllegalStateException("Cannot get config value " + path + " before its config is loaded");
            }
            return value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, String comment, boolean defaultValue) {
            super(path, comment, defaultValue, Boolean.class);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        private final double min;
        private final double max;

        DoubleValue(String path, String comment, double defaultValue, double min, double max) {
            super(path, comment, defaultValue, Double.class);
            this.min = min;
            this.max = max;
        }

        @Override
        boolean accepts(Object raw) {
            // A number outside min..max is rejected here, so load keeps the default instead;
            // NeoForge's range check clamps a number of the right type to the nearer of min or
            // max, and falls back to the default only for a value of the wrong type.
            return super.accepts(raw) && (Double) raw >= min && (Double) raw <= max;
        }
    }
}
