/*
 * Runs a chat countdown before reloading the server. The breload command, for senders with
 * norvinor.use, starts a repeating task that broadcasts a bordered countdown message and lowers
 * the shared countdownTime field on each run. When the counter reaches zero, the task announces
 * the reload and has the console run reload. The plugin broadcasts a completion banner each time
 * it is loaded.
 */
package norvinor.core;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main extends JavaPlugin
{
/**
 * These message fields are read from the config once, when the plugin object is built, with '&'
 * colour codes translated, so later config edits are not seen until the plugin is recreated.
 */
String noPerms = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermissions"));
	
/**
 * Shared with the countdown task, which lowers this value in place.
 */
int countdownTime = getConfig().getInt("Options.CountdownTime");
	
String reloadingCountdownMessage = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.ReloadCountdownMessage"));
	
String reloadingNowMessage = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.ReloadingNowMessage"));

String reloadingCompleteMessage = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.ReloadCompleteMessage"));

String reloadingMessageTopBorder = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.ReloadMessageBorderTop"));

String reloadingMessageBottomBorder = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.ReloadMessageBorderBottom"));
	
	@Override
	public void onEnable()
	{
		Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "NorviNor V2.0 Written By MapleDev Has Been Enabled.");
		saveDefaultConfig();
		
	}
	
	
	/**
	 * Runs whenever the server loads the plugin, including the load that follows the dispatched
	 * reload, so the completion banner appears after the countdown.
	 */
	@Override
	public void onLoad()
	{
		// Push older chat lines out of view before the message
		for(int i = 0; i < 100; i++) {Bukkit.broadcastMessage(" ");}
		// Each §r resets formatting so the border's colours do not carry over into the blank lines
		// and the message.
		Bukkit.broadcastMessage(reloadingMessageTopBorder + "§r \n \n" + reloadingCompleteMessage + "§r \n \n" + reloadingMessageBottomBorder);
	}
	
	@Override
	public void onDisable()
	{
		Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "NorviNor V2.0  Written By MapleDev Has Been Disabled.");
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
	{
		if(cmd.getName().equalsIgnoreCase("breload"))
		{
			if(sender.hasPermission("norvinor.use"))
			{
				Bukkit.getConsoleSender().sendMessage("Command Executed");
			     
				// Runs once per second, counting down until the server reload
				new BukkitRunnable()
				{
					public void run()
					{
						for(int i = 0; i < 100; i++) {Bukkit.broadcastMessage(" ");}
						// The timer starts with no delay and repeats every 20 ticks. With
						// CountdownTime 3, runs at ticks 0, 20 and 40 show 3, 2 and 1, and at tick
						// 60 the reload starts.
						if (countdownTime == 0)
						{
							Bukkit.broadcastMessage(reloadingMessageTopBorder + "§r \n \n" + reloadingNowMessage + "§r \n \n" + reloadingMessageBottomBorder);
							Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "reload");
							// Cancelling stops further runs once the reload has been dispatched.
							cancel();
						}
						else
						{
							// Every %countdowntime in the configured message becomes the remaining
							// count.
							Bukkit.broadcastMessage(reloadingMessageTopBorder + "§r \n \n" + reloadingCountdownMessage.replaceAll("%countdowntime", "" + countdownTime) + "§r \n \n" + reloadingMessageBottomBorder);
							countdownTime--;
						}
						
					}
				}.runTaskTimer(this, 0, 20);
				return true;
			}
			else
			{
				sender.sendMessage(noPerms);
				return true;
			}
		}
		// A false return makes Bukkit show the command's usage.
		return false;
	}
}
