/*
 * Toggles god mode for the sending player by adding or removing their name in the static
 * EssentialsRec.godplayers list. Any argument gives the usage text instead of toggling.
 */
package main.events;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GodMode implements CommandExecutor {

	private final EssentialsRec plugin;
	public GodMode(EssentialsRec plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (MessagesManager.notPlayer(sender)) return true;
		Player p = (Player) sender;
		if (p.hasPermission("EssentialsRec.god")) {
			if (args.length == 0) {
				// The state flips on each use: the first /god adds the name, the second removes
				// it. The contains check keeps each name in the list at most once.
				if (EssentialsRec.godplayers.contains(p.getName())) {
					EssentialsRec.godplayers.remove(p.getName());
					p.sendMessage(plugin.prefix + "§7Now you aren’t in Godmode anymore.");
				} else {
					EssentialsRec.godplayers.add(p.getName());
					p.sendMessage(plugin.prefix + "§7Now you are in godmode.");
				}
			} else {
				p.sendMessage(plugin.prefix + "§7Use /god to become immortal.");
			}
		} else {
			p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NoPerm"));
		}
		return true;
	}
	
}
