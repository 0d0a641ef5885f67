// Stand-in for Minecraft's Abilities: creative mode and the two speeds.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean f_35937_;
    public float walkingSpeed = 0.1f;
    public float flyingSpeed = 0.05f;

    public void m_35948_(float speed) {
        walkingSpeed = speed;
    }

    public void m_35943_(float speed) {
        flyingSpeed = speed;
    }
}
