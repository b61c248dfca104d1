/* Stand-in for the Bukkit API, which no registry here serves: only the members this plug-in and the stand-in server call. */
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	private static Server server;

	public static Server getServer() { return server; }
	public static void setServer(Server server) { Bukkit.server = server; }
	public static PluginManager getPluginManager() { return server.getPluginManager(); }
	public static BukkitScheduler getScheduler() { return server.getScheduler(); }
	public static Collection<? extends Player> getOnlinePlayers() { return server.getOnlinePlayers(); }
	public static Player getPlayer(String name) { return server.getPlayer(name); }
	public static World getWorld(String name) { return server.getWorld(name); }
}
