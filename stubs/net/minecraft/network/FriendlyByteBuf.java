// Stand-in for Minecraft's FriendlyByteBuf.
package net.minecraft.network;

import java.nio.ByteBuffer;

import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    private final ByteBuffer data = ByteBuffer.allocate(1024);
    private int readerIndex;

    /**
     * Writes three ints here; Minecraft packs the position into one long.
     */
    public FriendlyByteBuf m_130064_(BlockPos pos) { data.putInt(pos.x()).putInt(pos.y()).putInt(pos.z()); return this; }
    public BlockPos m_130135_() {
        BlockPos pos = new BlockPos(data.getInt(readerIndex), data.getInt(readerIndex + 4), data.getInt(readerIndex + 8));
        readerIndex += 12;
        return pos;
    }
    public BlockPos readBlockPos() { return m_130135_(); }
}
