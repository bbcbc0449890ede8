// Stand-in for Minecraft's MinecraftServer (the integrated server, with entity tracking to the client world).
package net.minecraft.server;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class MinecraftServer {
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    public final class_3218 world = new class_3218();
    public class_3222 player;

    /**
     * Always queued; Minecraft runs it at once on the server thread.
     */
    public void execute(Runnable task) { tasks.add(task); }

    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        world.tickEntities();
        if (class_310.method_1551().field_1687 != null) world.mirror(class_310.method_1551().field_1687);
    }
}
