// Stand-in for Minecraft's Entity: an id, a position, a level and Forge's persistent data, set by the stand-in game.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public class Entity {
    public UUID uuid;
    public BlockPos position;
    public Level level;
    public CompoundTag persistentData = new CompoundTag();

    public UUID m_20148_() {
        return uuid;
    }

    public BlockPos m_20183_() {
        return position;
    }

    public Level m_9236_() {
        return level;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }
}
