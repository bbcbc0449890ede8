// Stand-in for Minecraft's WriteView.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_11372 {
    public final Map<String, Object> map = new HashMap<>();

    public void method_71464(String key, float value) { map.put(key, value); }
    public void method_71465(String key, int value) { map.put(key, value); }
}
