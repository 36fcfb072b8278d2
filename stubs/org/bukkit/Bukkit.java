// Stand-in for the Minecraft server and its Bukkit API.
package org.bukkit;

import java.util.Arrays;
import java.util.Scanner;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.configuration2.YAMLConfiguration;
import org.apache.commons.configuration2.io.FileHandler;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit
{
	public static final Timer scheduler = new Timer();
	private static JavaPlugin plugin;

	public static void main(String[] args)
	{
		load();
		Scanner in = new Scanner(System.in);
		for(String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop");)
		{
			CommandSender sender = line.startsWith("/") ? new CommandSender("Player", false) : getConsoleSender();
			String[] words = line.replaceFirst("^/", "").split(" ");
			scheduler.schedule(new TimerTask()
			{
				public void run()
				{
					if(!plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length)))
					{
						sender.sendMessage("Usage: /" + words[0]);
					}
				}
			}, 0);
		}
		scheduler.schedule(new TimerTask()
		{
			public void run()
			{
				plugin.onDisable();
				System.exit(0);
			}
		}, 0);
	}

	public static YAMLConfiguration yaml(Object url)
	{
		YAMLConfiguration yaml = new YAMLConfiguration();
		try
		{
			new FileHandler(yaml).load(url.toString());
		}
		catch(Exception e)
		{
			throw new RuntimeException(e);
		}
		return yaml;
	}

	private static void load()
	{
		try
		{
			plugin = (JavaPlugin) Class.forName(yaml(Bukkit.class.getResource("/plugin.yml")).getString("main")).getDeclaredConstructor().newInstance();
		}
		catch(Exception e)
		{
			throw new RuntimeException(e);
		}
		plugin.onLoad();
		plugin.onEnable();
	}

	/**
	 * Prints to standard output instead of sending to online players.
	 */
	public static void broadcastMessage(String message)
	{
		System.out.println(message);
	}

	public static CommandSender getConsoleSender()
	{
		return new CommandSender("CONSOLE", true);
	}

	/**
	 * Only reload does anything here: it disables the plugin and loads a new instance, while any
	 * other command is ignored, unlike Bukkit, which runs it.
	 */
	public static void dispatchCommand(CommandSender sender, String command)
	{
		if(command.equals("reload"))
		{
			plugin.onDisable();
			load();
		}
	}
}
