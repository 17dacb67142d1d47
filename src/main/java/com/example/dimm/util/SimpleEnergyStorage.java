/*
 * Holds one int energy counter behind Forge's energy interface. The capacity and per-call transfer
 * limits come from suppliers that are read on every call, so changed values take effect at once.
 * Receive and extract clamp each request by the limit and by the free room or the stock. They
 * change the counter only when not simulating and return the amount moved. Only the counter is
 * saved to NBT.
 */
package com.example.dimm.util;

import java.util.function.IntSupplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.energy.IEnergyStorage;

public class SimpleEnergyStorage implements IEnergyStorage {
    private int energy;
    private final IntSupplier capacity;
    private final IntSupplier maxReceive;
    private final IntSupplier maxExtract;

    public SimpleEnergyStorage(IntSupplier capacity, IntSupplier maxReceive, IntSupplier maxExtract) {
        this.capacity = capacity;
        this.maxReceive = maxReceive;
        this.maxExtract = maxExtract;
    }

    @Override public int receiveEnergy(int maxReceive, boolean simulate) {
        int toReceive = Math.min(this.maxReceive.getAsInt(), maxReceive);
        // For example, with capacity 100000, 99990 stored, a limit of 1000 and a request of 500,
        // this gives min(10, 500) = 10.
        int received = Math.min(capacity.getAsInt() - energy, toReceive);
        if (!simulate && received > 0) energy += received;
        return received;
    }

    @Override public int extractEnergy(int maxExtract, boolean simulate) {
        int toExtract = Math.min(this.maxExtract.getAsInt(), maxExtract);
        // For example, with 300 stored, a limit of 1000 and a request of 500, this gives min(300,
        // 500) = 300.
        int extracted = Math.min(energy, toExtract);
        if (!simulate && extracted > 0) energy -= extracted;
        return extracted;
    }

    @Override public int getEnergyStored() { return energy; }
    @Override public int getMaxEnergyStored() { return capacity.getAsInt(); }
    /**
     * A supplier that yields 0 reports this direction as unavailable to callers.
     */
    @Override public boolean canExtract() { return maxExtract.getAsInt() > 0; }
    @Override public boolean canReceive() { return maxReceive.getAsInt() > 0; }

    public CompoundTag serializeNBT() { CompoundTag t = new CompoundTag(); t.m_128405_("energy", energy); return t; }
    public void deserializeNBT(CompoundTag t) { energy = t.m_128451_("energy"); }
}
