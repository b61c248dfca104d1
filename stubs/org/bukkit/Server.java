/* Stand-in for the Bukkit API, which no registry here serves: only the members this plug-in and the stand-in server call. */
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
	PluginManager getPluginManager();
	BukkitScheduler getScheduler();
	Collection<? extends Player> getOnlinePlayers();
	Player getPlayer(String name);
	World getWorld(String name);
	int broadcastMessage(String message);
	PluginCommand getPluginCommand(String name);
}
