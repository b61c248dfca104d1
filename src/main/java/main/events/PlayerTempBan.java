/*
 * Checks the permission, an online target and a numeric minute count before anything happens. The
 * reason is built from the remaining words. The ban and the broadcast happen at once, and only the
 * unban waits.
 */
package main.events;

import java.io.IOException;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Bans a player as /ban does and lifts the ban, as /unban does, once the minutes have passed on
 * the server's scheduler.
 */
public class PlayerTempBan implements CommandExecutor {

	private final EssentialsRec plugin;
	public PlayerTempBan(EssentialsRec plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender p, Command cmd, String label, String[] args) {
		if (p.hasPermission("EssentialsRec.tempban")) {
			if (args.length >= 2) {
				Player target = Bukkit.getPlayer(args[0]);
				if (target != null) {
					try {
						// A non-numeric minute count throws here, before any ban, and ends in the
						// usage reply.
						int minutes = Integer.parseInt(args[1]);
						String reason = " ";
						// Each extra word is added with a trailing space after a leading one, so
						// "griefing" becomes " griefing ". With no extra words the reason stays "
						// ", and banPlayer gets false.
						for (int i = 2; i < args.length; i++) {
							reason += args[i] + " ";
						}
						// The name is kept in a final local so the delayed lambda can capture it.
						final String name = target.getName();
						new PlayerBan(plugin).banPlayer(target, reason, args.length > 2);
						Bukkit.getServer().broadcastMessage("§7The Player §c" + name + " §7was banned for §c" + minutes + " minutes§7.");
						// The delay is in ticks at 20 per second, so 2 minutes gives 2 * 60 * 20 =
						// 2400. The 20L makes the last multiplication long.
						Bukkit.getScheduler().runTaskLater(plugin, () -> new PlayerUnban(plugin).unbanPlayer(name), minutes * 60 * 20L);
					} catch (NumberFormatException nfe) {
						p.sendMessage(plugin.prefix + "§7Use /tempban <name> <minutes> <reason> to ban a player for a while.");
					} catch (IOException e) {
						p.sendMessage(plugin.prefix + "§7Userdata directory not found.");
					}
				} else {
					p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NotOnline"));
				}
			} else {
				p.sendMessage(plugin.prefix + "§7Use /tempban <name> <minutes> <reason> to ban a player for a while.");
			}
		} else {
			p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NoPerm"));
		}
		return true;
	}

}
