/*
 * Heals a player through a command for senders with EssentialsRec.heal or operator status. With no
 * arguments, a player sender restores their own health to 20.0 and food to 20. With one argument,
 * the same heal goes to the named online player, and both sides get a message.
 */
package main.events;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PlayerHeal implements CommandExecutor {
    private final EssentialsRec plugin;
    public PlayerHeal(EssentialsRec plugin) {
    	this.plugin = plugin;
    }
	@Override
	public boolean onCommand(CommandSender p, Command cmd, String label, String[] args) {
		// The console has no health of its own, so it must name the player.
					if (p.hasPermission("EssentialsRec.heal") || p.isOp()) {
						if (args.length == 0 && p instanceof Player) {
						    ((Player) p).setHealth(20.0);
							((Player) p).setFoodLevel(20);
							p.sendMessage(plugin.prefix + Configs.messagescfg.getString("HealSuccess"));
						}else if (args.length == 1) {
							// getPlayer returns null when no online player matches the name, so
							// the check below guards the heal.
							Player target = p.getServer().getPlayer(args[0]);
							if (target != null && target.isOnline()) {
							 target.setHealth(20.0);
							 target.setFoodLevel(20);
							 target.sendMessage(plugin.prefix + Configs.messagescfg.getString("HealSuccess"));
							 // The target gets the configured HealSuccess text, and the sender
							 // gets a separate confirmation naming the target.
							 p.sendMessage(plugin.prefix + " §bYou have §9" + target.getDisplayName() + " §bsuccessfully healed.");
							}else {
								p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NotOnline"));
							}
						}
						
					} else {
						p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NoPerm"));
					}
		// Returning true on every branch keeps Bukkit from printing the command's usage line.
		return true;
	}

}
