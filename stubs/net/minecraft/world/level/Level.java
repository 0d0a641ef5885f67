// Stand-in for Minecraft's Level: the blocks that were set, air everywhere else, loaded for y -64 to 319.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    public boolean m_46749_(BlockPos pos) {
        // Only y counts; Minecraft also limits x and z to ±30,000,000.
        return pos.m_123342_() >= -64 && pos.m_123342_() <= 319;
    }

    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (!m_46749_(pos)) return false;
        if (state.m_60795_()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        return true;
    }

    public boolean m_46961_(BlockPos pos, boolean dropBlock) {
        // dropBlock is ignored; Minecraft drops items when it is true.
        return blocks.remove(pos) != null;
    }

    public boolean m_46953_(BlockPos pos, boolean dropBlock, Entity entity) {
        return m_46961_(pos, dropBlock);
    }

    public boolean m_46859_(BlockPos pos) {
        return m_8055_(pos).m_60795_();
    }
}
