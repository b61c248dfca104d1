/*
 * Joins all arguments into one message and sends it, tagged with the sender's name, to each online
 * player who holds the helpop receive permission.
 */
package main.events;

import main.EssentialsRec;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Helpop implements CommandExecutor {

	private final EssentialsRec plugin;
	public Helpop(EssentialsRec plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender p, Command cmd, String label, String[] args) {
		// The message starts with a space and each word adds a trailing space, so "need help"
		// becomes " need help ".
		String message = " ";
		if (args.length >= 1) {
			for (int i = 0; i < args.length; i ++) {
				message += args[i] + " ";
			}
			// If no online player holds the permission, the message goes nowhere and the sender is
			// not told.
			for (Player onlineplayer : Bukkit.getOnlinePlayers()) {
				if (onlineplayer.hasPermission("EssentialsRec.helpop.recieve")) {
					onlineplayer.sendMessage("§8" + p.getName() + " §f-> §7[§cHelpop§7] §f>> §b" + message);
				}
			}

		} else {
			p.sendMessage(plugin.prefix + "§7Use /helpop <msg> to ask a question tot he admins.");
		}
		return true;
	}

}
