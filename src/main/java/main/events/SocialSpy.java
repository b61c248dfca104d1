/*
 * Toggles whether the sender is in the static EssentialsRec.socialadmin collection, which the
 * replies describe as reading all private messages. Entries are player name strings rather than
 * Player objects. A second use removes the name again.
 */
package main.events;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SocialSpy implements CommandExecutor {

	private final EssentialsRec plugin;

	public SocialSpy(EssentialsRec plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (MessagesManager.notPlayer(sender)) return true;
		Player p = (Player) sender;

		if (p.hasPermission("EssentialsRec.socialspy")) {

			if (args.length == 0) {

				// Contains and remove both compare by the current name, so the toggle depends on
				// the player keeping the same name between uses.
				if (EssentialsRec.socialadmin.contains(p.getName())) {

					EssentialsRec.socialadmin.remove(p.getName());

					p.sendMessage(plugin.prefix + "§7You cannot read all messages anymore.");

				} else {

					EssentialsRec.socialadmin.add(p.getName());

					p.sendMessage(plugin.prefix + "§7Now you can read all messages.");
				}

			} else {
				p.sendMessage(plugin.prefix + "§7Use /socialspy to read all privat messages.");
			}

		} else {
			p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NoPerm"));
		}

		return true;
	}

}
