// Stand-in for Minecraft's ReadView.
package net.minecraft;

import java.util.Map;

public class class_11368 {
    public final Map<String, Object> map;

    public class_11368(Map<String, Object> map) { this.map = map; }

    public float method_71423(String key, float fallback) { return (Float) map.getOrDefault(key, fallback); }
    public int method_71424(String key, int fallback) { return (Integer) map.getOrDefault(key, fallback); }
}
