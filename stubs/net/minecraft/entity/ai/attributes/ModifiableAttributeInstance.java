// Stand-in for Minecraft 1.16.5's ModifiableAttributeInstance: a base value and the modifiers added
// to it.
package net.minecraft.entity.ai.attributes;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class ModifiableAttributeInstance {
    private final Set<AttributeModifier> modifiers = new HashSet<>();
    private double baseValue;

    public ModifiableAttributeInstance(Attribute attribute) {
        this.baseValue = attribute.defaultValue;
    }

    public double func_111125_b() {
        return baseValue;
    }

    public void func_111128_a(double baseValue) {
        this.baseValue = baseValue;
    }

    public boolean func_180374_a(AttributeModifier modifier) {
        return modifiers.contains(modifier);
    }

    public AttributeModifier func_111127_a(UUID id) {
        return modifiers.stream().filter(modifier -> modifier.func_111167_a().equals(id)).findFirst().orElse(null);
    }

    public void func_233767_b_(AttributeModifier modifier) {
        if (!modifiers.add(modifier)) {
            throw new IllegalArgumentException("the attribute has this modifier already");
        }
    }

    public void func_111124_b(AttributeModifier modifier) {
        modifiers.remove(modifier);
    }

    public double getValue() {
        // Sums the base and the amounts with no clamping, where Minecraft keeps the value within
        // the attribute's range and applies multiplying operations too.
        return baseValue + modifiers.stream().mapToDouble(modifier -> modifier.amount).sum();
    }
}
