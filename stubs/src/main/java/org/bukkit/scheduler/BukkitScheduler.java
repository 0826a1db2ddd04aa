// Stand-in for Bukkit's scheduler: counts the ticks and runs repeating tasks.
package org.bukkit.scheduler;

import java.util.*;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
	private long now;

	/**
	 * Returns no task id, unlike Bukkit, which returns an int.
	 */
	public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.put(task, new long[] {now + delay, period});
	}

	public void tick(long ticks) {
		for (; ticks > 0; ticks--, now++) {
			tasks.forEach((task, due) -> {
				if (due[0] == now) {
					task.run();
					due[0] += due[1];
				}
			});
		}
	}
}
