// Stand-in for the Bukkit API's BukkitRunnable.
package org.bukkit.scheduler;

import java.util.TimerTask;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable extends TimerTask
{
	/**
	 * The plugin argument is ignored here.
	 */
	public void runTaskTimer(JavaPlugin plugin, long delay, long period)
	{
		Bukkit.scheduler.schedule(this, delay * 50, period * 50);
	}
}
