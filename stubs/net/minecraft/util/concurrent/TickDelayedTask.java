// Stand-in for Minecraft 1.16.5's TickDelayedTask: a task the server runs on a later tick.
package net.minecraft.util.concurrent;

public class TickDelayedTask implements Runnable {
    private final Runnable task;

    public TickDelayedTask(int tick, Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
