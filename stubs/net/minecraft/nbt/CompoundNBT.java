// Stand-in for Minecraft 1.16.5's CompoundNBT: named tag values.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompoundNBT implements INBT {
    private final Map<String, Object> values = new HashMap<>();

    public void func_197646_b(String key, List<Integer> value) {
        values.put(key, value.stream().mapToInt(Integer::intValue).toArray());
    }

    public void func_218657_a(String key, INBT value) {
        values.put(key, value);
    }

    public Object get(String key) {
        // Gives the raw value, such as an int array, not an INBT.
        return values.get(key);
    }
}
