// Stand-in for Minecraft's LootContextParamSet: the parameters that a kind of loot requires.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

public record LootContextParamSet(Set<LootContextParam<?>> required) {}
