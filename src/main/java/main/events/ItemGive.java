/*
 * Gives items by numeric id. One argument gives the sending player 64 of that id, and two
 * arguments give a chosen amount. Three arguments give that amount to a named online player and
 * confirm to the sender. If the id or amount is not an integer, a number error is reported
 * instead.
 */
package main.events;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ItemGive implements CommandExecutor {

	private final EssentialsRec plugin;
	public ItemGive(EssentialsRec plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender p, Command cmd, String label, String[] args) {
		if (p.hasPermission("EssentialsRec.give")) {
			// The one- and two-argument forms need a player sender. A console sender with one or
			// two arguments falls through to the usage text.
			if (args.length == 1 && p instanceof Player) {
				try {
					Inventory inv = ((Player) p).getInventory();
					// For example, /give 1 parses the id 1 and adds one stack of 64 of it.
					inv.addItem(giveItembyID(Integer.parseInt(args[0]), 64));
				} catch (NumberFormatException nfe) {
					p.sendMessage(plugin.prefix + "§7Please type only number id’s.");
				}
			} else if (args.length == 2 && p instanceof Player) {
				try {
					Inventory inv = ((Player) p).getInventory();
					inv.addItem(giveItembyID(Integer.parseInt(args[0]), Integer.parseInt(args[1])));
				} catch (NumberFormatException nfe) {
					p.sendMessage(plugin.prefix + "§7Please type only number id’s.");
				}
			} else if (args.length == 3) {
				// The target is looked up before any number is parsed, so an offline name reports
				// NotOnline even when the id is not a number.
				Player target = Bukkit.getPlayer(args[2]);
				if (target != null) {
					try {
						Inventory inv = target.getInventory();
						inv.addItem(giveItembyID(Integer.parseInt(args[0]), Integer.parseInt(args[1])));
						// Only the three-argument form confirms to the sender, and the
						// confirmation echoes the raw argument strings.
						p.sendMessage(plugin.prefix + "§7You have given §b" + target.getName() + " §b" + args[1] + " §7items of §b" + args[0] + " §7.");
					} catch (NumberFormatException nfe) {
						p.sendMessage(plugin.prefix + "§7Please type only number id’s.");
					}
				} else {
					p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NotOnline"));
				}
			} else {
				p.sendMessage(plugin.prefix + "§7Use /give <id> <amount> <name> to give you items.");
			}
		} else {
			p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NoPerm"));
		}
		return true;
	}
	/**
	 * The boxed id and amount are unboxed into the deprecated numeric-id ItemStack constructor.
	 * The amount is passed through without any range check.
	 */
	public ItemStack giveItembyID(Integer id, Integer amount) {
		@SuppressWarnings("deprecation")
		ItemStack givenitem = new ItemStack(id,amount);
		return givenitem;
	}

}
