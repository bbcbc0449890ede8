// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class class_1937 {
    public final class_5819 field_9229 = new class_5819();
    public final Map<Integer, class_1297> entities = new LinkedHashMap<>();
    public Set<class_2338> solid = new HashSet<>();
    public final List<class_3414> played = new ArrayList<>();
    public final List<class_1799> dropped = new ArrayList<>();

    public final boolean method_8608() { return this instanceof class_638; }
    public class_1297 method_8469(int id) { return entities.get(id); }

    public boolean method_8649(class_1297 entity) {
        entities.put(entity.method_5628(), entity);
        return true;
    }

    /**
     * Only records the sound; unlike Minecraft, nothing is played or sent to players.
     */
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category,
                             float volume, float pitch) {
        played.add(sound);
    }

    public void tickEntities() {
        for (class_1297 entity : new ArrayList<>(entities.values())) {
            if (entity.method_5854() != null || entity.method_31481()) continue;
            entity.method_5773();
            for (class_1297 passenger : new ArrayList<>(entity.method_5685())) passenger.method_5842();
        }
    }
}
