/*
 * Handles /broadcast. A sender holding EssentialsRec.broadcast has all arguments joined with
 * single spaces and passed to MessagesManager.bcastMessage, and anyone else gets the NoPerm text
 * from messages.yml.
 */
package main.events;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class BroadCast implements CommandExecutor {

	private final EssentialsRec plugin;
	public BroadCast(EssentialsRec plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender p, Command cmd, String label, String[] args) {
		if (p.hasPermission("EssentialsRec.broadcast")) {
			if (args.length >= 1) {
				// A space goes in front of the join, so "/broadcast hi there" passes " hi there".
				MessagesManager.bcastMessage(" " + String.join(" ", args));
			} else {
				p.sendMessage(plugin.prefix + "§7Use /broadcast <message> to send a message to everyone.");
			}
		} else {
			p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NoPerm"));
		}
		// Every branch returns true, so Bukkit never adds the command's usage text from
		// plugin.yml.
		return true;
	}

}
