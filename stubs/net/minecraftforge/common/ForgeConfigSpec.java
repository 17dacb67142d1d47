// Stand-in for Forge's ForgeConfigSpec.
package net.minecraftforge.common;

import java.util.LinkedHashMap;
import java.util.Map;

public class ForgeConfigSpec {
    private final Map<String, ConfigValue<?>> values;

    private ForgeConfigSpec(Map<String, ConfigValue<?>> values) { this.values = values; }
    public Map<String, ConfigValue<?>> getValues() { return values; }
    /** Loads a new config: every value takes its default. */
    public void load() { values.values().forEach(v -> v.set(null)); }

    public static class Builder {
        private final Map<String, ConfigValue<?>> values = new LinkedHashMap<>();

        public IntValue defineInRange(String path, int defaultValue, int min, int max) { return add(path, new IntValue(defaultValue, min, max)); }
        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) { return add(path, new DoubleValue(defaultValue, min, max)); }
        /**
         * Keeps the whole path string as one key, where Forge splits a dotted path into nested
         * sections.
         */
        private <V extends ConfigValue<?>> V add(String path, V value) { values.put(path, value); return value; }
        public ForgeConfigSpec build() { return new ForgeConfigSpec(values); }
    }

    public static class ConfigValue<T extends Comparable<T>> {
        private final T defaultValue, min, max;
        private T value;

        ConfigValue(T defaultValue, T min, T max) { this.defaultValue = defaultValue; this.min = min; this.max = max; }
        public T get() {
            if (value == null) throw new IllegalStateException("Cannot get config value before config is loaded.");
            return value;
        }
        /** As a value written to the config file: one out of range is corrected to the default when it loads. */
        public void set(T value) { this.value = value != null && value.compareTo(min) >= 0 && value.compareTo(max) <= 0 ? value : defaultValue; }
    }
    public static class IntValue extends ConfigValue<Integer> { IntValue(int d, int min, int max) { super(d, min, max); } }
    public static class DoubleValue extends ConfigValue<Double> { DoubleValue(double d, double min, double max) { super(d, min, max); } }
}
