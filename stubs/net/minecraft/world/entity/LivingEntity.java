// Stand-in for Minecraft's LivingEntity: an entity with a stack in each hand.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

public class LivingEntity extends Entity {
    public final ItemStack[] hands = {new ItemStack(Blocks.f_50016_, 0), new ItemStack(Blocks.f_50016_, 0)};

    public ItemStack m_21120_(InteractionHand hand) {
        return hands[hand.ordinal()];
    }
}
