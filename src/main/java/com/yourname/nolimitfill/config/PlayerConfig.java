/*
 * Holds one player's four mod settings and copies them to and from a CompoundTag.
 * PlayerConfigManager writes them out on save and reads them back at login. The settings screen
 * and the tick handler read and write the public fields directly.
 */
package com.yourname.nolimitfill.config;

import net.minecraft.nbt.CompoundTag;

public class PlayerConfig {
    public boolean instantMining = false;
    public boolean instantPlacing = false;
    public boolean superSpeed = false;
    /**
     * The tick handler waits 1000 / miningSpeed ms between breaks, so this default of 5.0 gives a
     * 200 ms gap.
     */
    public float miningSpeed = 5.0f;

    public void saveToNBT(CompoundTag tag) {
        tag.m_128379_("instantMining", instantMining);
        tag.m_128379_("instantPlacing", instantPlacing);
        tag.m_128379_("superSpeed", superSpeed);
        tag.m_128350_("miningSpeed", miningSpeed);
    }

    /**
     * Each field is read only when the check on its key passes; otherwise it keeps its current
     * value, which may be left over from an earlier load.
     */
    public void loadFromNBT(CompoundTag tag) {
        if (tag.m_128441_("instantMining")) {
            instantMining = tag.m_128471_("instantMining");
        }
        if (tag.m_128441_("instantPlacing")) {
            instantPlacing = tag.m_128471_("instantPlacing");
        }
        if (tag.m_128441_("superSpeed")) {
            superSpeed = tag.m_128471_("superSpeed");
        }
        if (tag.m_128441_("miningSpeed")) {
            miningSpeed = tag.m_128457_("miningSpeed");
        }
    }
}
