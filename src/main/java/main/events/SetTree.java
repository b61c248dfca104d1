/*
 * Handles /tree. A player with EssentialsRec.tree and no arguments has an ordinary tree generated
 * at their own location, and is told whether the world accepted it.
 */
package main.events;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.TreeType;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetTree implements CommandExecutor {

	private final EssentialsRec plugin;
	public SetTree(EssentialsRec plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (MessagesManager.notPlayer(sender)) return true;
		Player p = (Player) sender;
		if (p.hasPermission("EssentialsRec.tree")) {
			if (args.length == 0) {
				// generateTree returns false when the spot can't hold the tree, and that choice
				// picks the failure reply.
				if (p.getWorld().generateTree(p.getLocation(), TreeType.TREE)) {
					p.sendMessage(plugin.prefix + "§7A tree has grown.");
				} else {
					p.sendMessage(plugin.prefix + "§7No tree can grow here.");
				}
			} else {
				p.sendMessage(plugin.prefix + "§7Use /tree to grow a tree.");
			}
		} else {
			p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NoPerm"));
		}
		return true;
	}

}
