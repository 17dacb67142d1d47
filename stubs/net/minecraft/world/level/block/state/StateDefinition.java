// Stand-in for Minecraft's StateDefinition.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class StateDefinition<O, S> {
    private final O owner;
    private final List<BooleanProperty> properties;
    private final BiFunction<O, Map<BooleanProperty, Boolean>, S> factory;

    private StateDefinition(O owner, List<BooleanProperty> properties, BiFunction<O, Map<BooleanProperty, Boolean>, S> factory) {
        this.owner = owner; this.properties = properties; this.factory = factory;
    }

    /** The first state: each boolean property at its first value, true. */
    public S m_61090_() {
        Map<BooleanProperty, Boolean> values = new HashMap<>();
        for (BooleanProperty p : properties) values.put(p, Boolean.TRUE);
        return factory.apply(owner, Map.copyOf(values));
    }

    public static class Builder<O, S> {
        private final O owner;
        private final List<BooleanProperty> properties = new ArrayList<>();

        public Builder(O owner) { this.owner = owner; }
        public Builder<O, S> m_61104_(BooleanProperty... added) { properties.addAll(List.of(added)); return this; }
        /**
         * Makes no states here, while Minecraft builds every combination of property values once
         * and its setValue returns one of those.
         */
        public StateDefinition<O, S> create(BiFunction<O, Map<BooleanProperty, Boolean>, S> factory) { return new StateDefinition<>(owner, properties, factory); }
    }
}
