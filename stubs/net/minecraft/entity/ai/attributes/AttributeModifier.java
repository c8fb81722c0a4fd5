// Stand-in for Minecraft 1.16.5's AttributeModifier: an amount added to an attribute, known by its
// UUID.
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
    private final UUID id;
    final double amount;

    public AttributeModifier(UUID id, String name, double amount, AttributeModifier.Operation operation) {
        this.id = id;
        // Drops the name and operation, so every modifier only adds its amount.
        this.amount = amount;
    }

    public UUID func_111167_a() {
        return id;
    }

    public double func_111164_d() {
        return amount;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AttributeModifier && ((AttributeModifier) other).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    public enum Operation { ADDITION }
}
