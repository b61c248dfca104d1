/*
 * Handles /invsee. A player with EssentialsRec.invsee names an online player and gets that
 * player's inventory opened as their own view. Console senders are turned away first. A missing
 * permission, a wrong argument count and an offline name each get their own reply.
 */
package main.events;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class LookInventory implements CommandExecutor {

	private final EssentialsRec plugin;
	public LookInventory(EssentialsRec plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (MessagesManager.notPlayer(sender)) return true;
		Player p = (Player) sender;
		if (p.hasPermission("EssentialsRec.invsee")) {
			if (args.length == 1) {
				Player target = Bukkit.getPlayer(args[0]);
				// Bukkit.getPlayer gives null when no online player matches the name, which
				// selects the NotOnline reply.
				if (target != null) {
					p.closeInventory();
					p.openInventory(target.getInventory());
				} else {
					p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NotOnline"));
				}
			} else {
				p.sendMessage(plugin.prefix + "§7Use /invsee <name> to look into an inventory.");
			}
		} else {
			p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NoPerm"));
		}
		return true;
	}

}
