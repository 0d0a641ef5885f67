// Stand-in for Minecraft's ItemStack: a count of one block, which it can place.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class ItemStack {
    private final Block block;
    private int count;

    public ItemStack(Block block, int count) {
        this.block = block;
        this.count = count;
    }

    public boolean m_41619_() {
        return count <= 0 || block == Blocks.f_50016_;
    }

    /** Places the block on the neighbour of the clicked face when that is empty. */
    public InteractionResult m_41661_(UseOnContext context) {
        if (m_41619_()) return InteractionResult.PASS;
        BlockPos pos = context.hitResult.m_82425_().m_121945_(context.hitResult.m_82434_());
        Level level = context.player.m_9236_();
        if (!level.m_46859_(pos) || !level.m_7731_(pos, block.m_49966_(), 3)) return InteractionResult.FAIL;
        if (!context.player.m_150110_().f_35937_) count--;
        return InteractionResult.SUCCESS;
    }
}
