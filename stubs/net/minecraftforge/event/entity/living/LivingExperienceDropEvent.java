// Stand-in for Forge 36's LivingExperienceDropEvent: posted when a dying entity drops experience.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

public class LivingExperienceDropEvent extends Event {
    private final PlayerEntity attackingPlayer;
    private final int originalExperience;

    /**
     * Ignores entity; Forge's event keeps it, and can change or cancel the drop.
     */
    public LivingExperienceDropEvent(LivingEntity entity, PlayerEntity attackingPlayer, int originalExperience) {
        this.attackingPlayer = attackingPlayer;
        this.originalExperience = originalExperience;
    }

    public PlayerEntity getAttackingPlayer() {
        return attackingPlayer;
    }

    public int getOriginalExperience() {
        return originalExperience;
    }
}
