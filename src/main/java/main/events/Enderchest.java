/*
 * Opens an ender chest view for the sending player. With no argument it opens their own chest;
 * with one name it opens that online player's chest. Each form is behind its own permission, and
 * non-player senders are turned away first.
 */
package main.events;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Enderchest implements CommandExecutor {

	private final EssentialsRec plugin;
	public Enderchest(EssentialsRec plugin) {
		this.plugin = plugin;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	if (MessagesManager.notPlayer(sender)) return true;
	Player p = (Player) sender;
		if (args.length == 0) {
			if (p.hasPermission("EssentialsRec.Enderchest")) {
				// Any open view is closed first, so the ender chest replaces it.
				p.closeInventory();
				p.openInventory(p.getEnderChest());
			} else {
				p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NoPerm"));
			}
		} else if (args.length == 1) {
			// A separate .other permission means that the right to open one's own chest does not
			// grant access to anyone else's.
			if (p.hasPermission("EssentialsRec.Enderchest.other")) {
				Player target = Bukkit.getPlayer(args[0]);
				if (target != null) {
					p.closeInventory();
					p.openInventory(target.getEnderChest());
				} else {
					p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NotOnline"));
				}
			} else {
				p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NoPerm"));
			}
		} else {
			// Two or more arguments end here, without any permission check.
			p.sendMessage(plugin.prefix + "§7Use /enderchest <name> | /echest <name> to open an enderchest.");
		}
		return true;
	}

}
