/*
 * Handles the nick command: one argument sets the sender's own display name, and two arguments set
 * the display name of a named online player. Ampersand colour codes in the new name are translated
 * before the name is applied and echoed back. Each form checks its own permission node. Every path
 * returns true, so the server never prints the command's registered usage text.
 */
package main.events;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PlayerNick implements CommandExecutor {

	private final EssentialsRec plugin;

	public PlayerNick(EssentialsRec plugin) {
		this.plugin = plugin;
	}


	@Override
	public boolean onCommand(CommandSender p, Command cmd, String label, String[] args) {

		if (args.length == 1 && p instanceof Player) {

			if (p.hasPermission("EssentialsRec.nick")) {

				String newname = args[0];
				// translateAlternateColorCodes turns '&' followed by a valid code into the
				// section-sign form, so "&aBob" becomes "§aBob" and the name shows in that colour.
				String tag = ChatColor.translateAlternateColorCodes('&', newname);

				((Player) p).setDisplayName(tag);

				p.sendMessage(plugin.prefix + "You are now called: "
						+ ChatColor.translateAlternateColorCodes('&', newname));

			} else {
				p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NoPerm"));
			}

		} else if (args.length == 2) {

			if (p.hasPermission("EssentialsRec.nick.others")) {

				// Bukkit.getPlayer returns null when no online player matches the name, which is
				// the only case that reaches the NotOnline message.
				Player player = Bukkit.getPlayer(args[0]);

				if (player != null) {

					String newname = args[1];

					player.setDisplayName(ChatColor.translateAlternateColorCodes('&', newname));

					// The confirmation goes to the renamed player rather than to the sender who
					// issued the command.
					player.sendMessage(plugin.prefix + "You are now called: "
							+ ChatColor.translateAlternateColorCodes('&', newname));

				} else {
					p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NotOnline"));
				}

			} else {
				p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NoPerm"));
			}
		} else {
			p.sendMessage(plugin.prefix + "§7Use /nick <name> <newname> to change your name.");
		}

		return true;
	}

}
