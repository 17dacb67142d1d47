/*
 * Declares the miner's tunable numbers as one Forge config spec: the static block defines each
 * entry with a default and an allowed range, then builds them into SPEC. For example,
 * mineRateMultiplier defaults to 7.0 within 1.0 to 50.0. SPEC has to be registered and loaded
 * before any value here is read.
 */
package com.example.dimm.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class MinerConfig {
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.IntValue BASE_RF_PER_TICK;
    public static final ForgeConfigSpec.IntValue MIN_RF_PER_TICK;
    public static final ForgeConfigSpec.IntValue MAX_RF_PER_TICK;
    public static final ForgeConfigSpec.IntValue ENERGY_CAPACITY;
    public static final ForgeConfigSpec.IntValue TICKS_PER_BLOCK;
    public static final ForgeConfigSpec.DoubleValue MINE_RATE_MULTIPLIER;

    static {
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();
        BASE_RF_PER_TICK = b.defineInRange("baseRfPerTick", 40, 1, 100000);
        MIN_RF_PER_TICK = b.defineInRange("minRfPerTick", 1, 1, 100000);
        MAX_RF_PER_TICK = b.defineInRange("maxRfPerTick", 1000, 1, 1000000);
        ENERGY_CAPACITY = b.defineInRange("energyCapacity", 100000, 1000, 100000000);
        TICKS_PER_BLOCK = b.defineInRange("ticksPerBlock", 200, 1, 200000);
        MINE_RATE_MULTIPLIER = b.defineInRange("mineRateMultiplier", 7.0D, 1.0D, 50.0D);
        // build() comes last, so every entry defined above it becomes part of SPEC.
        SPEC = b.build();
    }
}
