/*
 * Shows the server rules by sending seven fixed entries from the rules configuration between a
 * header line and a footer line. Any argument prints a short usage hint instead.
 */
package main.events;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ServerRules implements CommandExecutor {

	private final EssentialsRec plugin;

	public ServerRules(EssentialsRec plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender p, Command cmd, String label, String[] args) {

		if (args.length == 0) {

			p.sendMessage("§8================ §cRegeln §8================");

			// Exactly the keys Rule1 through Rule7 are read, so any further entries in the rules
			// file never appear.
			p.sendMessage(Configs.rulescfg.getString("Rule1"));
			p.sendMessage(Configs.rulescfg.getString("Rule2"));
			p.sendMessage(Configs.rulescfg.getString("Rule3"));
			p.sendMessage(Configs.rulescfg.getString("Rule4"));
			p.sendMessage(Configs.rulescfg.getString("Rule5"));
			p.sendMessage(Configs.rulescfg.getString("Rule6"));
			p.sendMessage(Configs.rulescfg.getString("Rule7"));

			// The footer's page counter is a fixed string, because there is no paging.
			p.sendMessage("§8================ §c1/1 §8================");

		} else {

			p.sendMessage(plugin.prefix + "§7Use /rules to show the server rules.");

		}

		return true;

	}

}
