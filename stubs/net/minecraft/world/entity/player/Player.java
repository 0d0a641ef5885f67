// Stand-in for Minecraft's Player: abilities, and messages printed to the console.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

public class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();

    public Abilities m_150110_() {
        return abilities;
    }

    public void m_6885_() {
        System.out.println(getClass().getSimpleName() + " speeds: walking " + abilities.walkingSpeed
                + ", flying " + abilities.flyingSpeed);
    }

    /**
     * Ignores actionBar; in Minecraft, true shows it above the hotbar.
     */
    public void m_5661_(Component message, boolean actionBar) {
        System.out.println(message.getString());
    }
}
