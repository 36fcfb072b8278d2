// Stand-in for the Bukkit API's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.Files;

import org.apache.commons.configuration2.YAMLConfiguration;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin
{
	private final File file = new File("plugins/" + Bukkit.yaml(getClass().getResource("/plugin.yml")).getString("name"), "config.yml");

	public abstract void onLoad();
	public abstract void onEnable();
	public abstract void onDisable();
	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

	/**
	 * Parses the file again on each call, where Bukkit caches the loaded config until
	 * reloadConfig.
	 */
	public YAMLConfiguration getConfig()
	{
		return Bukkit.yaml(file.exists() ? file.toURI() : getClass().getResource("/config.yml"));
	}

	public void saveDefaultConfig()
	{
		try
		{
			file.getParentFile().mkdirs();
			if(!file.exists())
			{
				Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
			}
		}
		catch(Exception e)
		{
			throw new RuntimeException(e);
		}
	}
}
