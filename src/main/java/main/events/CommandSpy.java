/*
 * Toggles the sender's name in the shared EssentialsRec.commandadmin list and reports the new
 * state. Only a player holding the commandspy permission who gives no arguments can toggle; any
 * argument gets the usage text.
 */
package main.events;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandSpy implements CommandExecutor {

	private final EssentialsRec plugin;
	public CommandSpy(EssentialsRec plugin) {
		this.plugin = plugin;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	// Guards the cast on the next line, so a non-player sender never reaches it.
	if (MessagesManager.notPlayer(sender)) return true;
	Player p = (Player) sender;
	if (p.hasPermission("EssentialsRec.commandspy")) {
		if (args.length == 0) {
			// Because the name is removed when present and added only when absent, it appears at
			// most once through this command.
			if (EssentialsRec.commandadmin.contains(p.getName())) {
				EssentialsRec.commandadmin.remove(p.getName());
				p.sendMessage(plugin.prefix + "§7You cannot see all commands anymore.");
			} else {
				EssentialsRec.commandadmin.add(p.getName());
				p.sendMessage(plugin.prefix + "§7Now you can see all commands.");
			}
		} else {
			p.sendMessage(plugin.prefix + "§7Use /commandspy to see all commands.");
		}
	} else {
		p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NoPerm"));
	}
	return true;
	}

}
