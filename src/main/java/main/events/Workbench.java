/*
 * Handles /workbench. A player with EssentialsRec.workbench and no arguments gets a crafting view.
 * Extra arguments get the usage line, and a missing permission gets the NoPerm text.
 */
package main.events;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Workbench implements CommandExecutor {

	private final EssentialsRec plugin;
	public Workbench(EssentialsRec plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (MessagesManager.notPlayer(sender)) return true;
		Player p = (Player) sender;
		if (p.hasPermission("EssentialsRec.workbench")) {
			if (args.length == 0) {
				// A null location means the player's own position, and force true opens the view
				// even though no table block stands there.
				p.openWorkbench(null, true);
			} else {
				p.sendMessage(plugin.prefix + "§7Use /workbench to open a workbench.");
			}
		} else {
			p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NoPerm"));
		}
		return true;
	}

}
