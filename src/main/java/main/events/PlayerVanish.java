/*
 * Toggles vanish for the sender. Vanishing hides the sender from every online player and adds them
 * to the shared plugin.vanished collection; reappearing reverses both steps. A matching join or
 * leave line is broadcast, so other players see the same thing they would on a real connect or
 * disconnect.
 */
package main.events;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PlayerVanish implements CommandExecutor {

	private final EssentialsRec plugin;

	public PlayerVanish(EssentialsRec plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (MessagesManager.notPlayer(sender)) return true;
		Player p = (Player) sender;

		if (args.length == 0) {

			if (p.hasPermission("EssentialsRec.vanish")) {

				// Membership in plugin.vanished is the only toggle state, so it must be updated
				// together with the show and hide calls.
				if (plugin.vanished.contains(p)) {

					// Only players online at this moment are affected by the show or hide loop.
					for (Player player : Bukkit.getServer().getOnlinePlayers()) {
						player.showPlayer(p);
					}

					plugin.vanished.remove(p);

					MessagesManager.sendMessage(p, "§7You are now visible.");

					Bukkit.getServer().broadcastMessage("§e" + p.getName() + " joined the game.");
					return true;
				} else {

					for (Player player : Bukkit.getServer().getOnlinePlayers()) {
						player.hidePlayer(p);
					}

					plugin.vanished.add(p);

					MessagesManager.sendMessage(p, "§7You are now invisible.");

					Bukkit.getServer().broadcastMessage("§e" + p.getName() + " left the game.");
					return true;

				}

			} else {
				p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NoPerm"));
			}

		} else {
			// Any argument at all is refused through MessagesManager.toMuchArgs.
			MessagesManager.toMuchArgs(p);
		}

		return true;

	}
}
