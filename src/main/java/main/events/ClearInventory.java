/*
 * Handles /clearinventory. With no argument, a player empties their own inventory. With one name,
 * the sender empties that online player's inventory, and both sender and target get a message. One
 * permission covers both forms.
 */
package main.events;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Runs for any sender; the console, having no inventory, must name the player.
 */
public class ClearInventory implements CommandExecutor{

	private final EssentialsRec plugin;
	public ClearInventory(EssentialsRec plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender p, Command cmd, String label, String[] args) {
		if (p.hasPermission("EssentialsRec.clearinv")) {
			// A console sender with no argument fails this test and gets the usage text. So does
			// any sender giving two or more arguments.
			if (args.length == 0 && p instanceof Player) {
				((Player) p).getInventory().clear();
				p.sendMessage(plugin.prefix + "§7Inventory successfully cleared.");
			} else if (args.length == 1) {
				Player target = Bukkit.getPlayer(args[0]);
				if (target != null) {
					target.getInventory().clear();
					p.sendMessage(plugin.prefix + "§7Inventory of §b" + target.getDisplayName() + " §7successfully cleared.");
					target.sendMessage(plugin.prefix + "§7Your Inventory was successfully cleared by §b" + MessagesManager.displayName(p) + "§7.");
				} else {
					p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NotOnline"));
				}
			} else {
				p.sendMessage(plugin.prefix + "§7Use /clearinventory <name> | /ci <name> | /clear <name> to clear your inventory.");
			}
		} else {
			p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NoPerm"));
		}
		// Always returning true stops Bukkit from also printing the usage line from plugin.yml.
		return true;
	}

}
