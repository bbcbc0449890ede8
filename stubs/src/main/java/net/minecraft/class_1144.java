// Stand-in for Minecraft's SoundManager.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1144 {
    public final List<class_1113> playing = new ArrayList<>();

    /**
     * Only records the sound and plays nothing, unlike Minecraft's sound manager.
     */
    public void method_4873(class_1113 sound) { playing.add(sound); }
    public void method_4870(class_1113 sound) { playing.remove(sound); }

    void tick() {
        for (class_1113 sound : new ArrayList<>(playing)) {
            if (!(sound instanceof class_1117 tickable)) continue;
            if (!tickable.method_4793()) tickable.method_16896();
            if (tickable.method_4793()) playing.remove(sound);
        }
    }
}
