/*
 * Implements tp with four forms chosen by the argument count. One name moves the sender to that
 * player, and two names move the first player to the second. Three numbers move the sender to
 * coordinates in the sender's own world, and a name plus three numbers moves that player within
 * the target's world. One permission node gates every form, and any other argument count prints
 * the usage line.
 */
package main.events;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PlayerTeleport implements CommandExecutor {

	private final EssentialsRec plugin;

	public PlayerTeleport(EssentialsRec plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender p, Command cmd, String label, String[] args) {

		if (p.hasPermission("EssentialsRec.tp")) {

			if (args.length == 0) {

				p.sendMessage(
						plugin.prefix + "§7Use /tp <name> <name> | <x> <y> <z> to teleport.");

			} else if (args.length == 1 && p instanceof Player) {

				Player target = Bukkit.getPlayer(args[0]);

				if (target != null) {

					// The sender takes over the target's full location, including its world and
					// facing direction.
					((Player) p).teleport(target.getLocation());

					p.sendMessage(plugin.prefix + "§7You were teleport to §b"
							+ target.getName() + " §7.");

				} else {
					p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NotOnline"));
				}

			} else if (args.length == 2) {

				Player oneplayer = Bukkit.getPlayer(args[0]);
				Player secplayer = Bukkit.getPlayer(args[1]);

				// Both names must resolve to online players; if either is missing, a single
				// NotOnline message is sent without saying which one failed.
				if (oneplayer != null && secplayer != null) {

					oneplayer.teleport(secplayer.getLocation());

					p.sendMessage(plugin.prefix + "§7The Player §b" + oneplayer.getName()
							+ " §7were teleported to §b" + secplayer.getName() + " §7.");

					oneplayer.sendMessage(plugin.prefix + "§7The Player §b" + p.getName()
							+ " §7teleported you to §b" + secplayer.getName() + " §7.");

					secplayer.sendMessage(plugin.prefix + "§7The Player §b" + oneplayer.getName()
							+ " §7was teleported by §b" + p.getName() + " §7to you.");

				} else {
					p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NotOnline"));
				}

			} else if (args.length == 3 && p instanceof Player) {

				// Float.valueOf throws NumberFormatException for text such as "abc", and the catch
				// below turns that into the usage message instead of an error.
				try {

					Float x = Float.valueOf(args[0]);
					Float y = Float.valueOf(args[1]);
					Float z = Float.valueOf(args[2]);

					// Only x and z are bounded, to plus or minus 3E+7; y passes through unchecked.
					// For example, "30000010 64 0" is refused while "0 500 0" teleports.
					if (x > 3E+7 || z > 3E+7 || x < -3E+7 || z < -3E+7) {

						p.sendMessage(
								plugin.prefix + "§7You have reached the world border.");

						p.sendMessage(plugin.prefix
								+ "§7Use /tp <name> <name> | <x> <y> <z> to teleport.");

					} else {

						// The three-coordinate Location constructor carries zero yaw and pitch, so
						// the sender's view direction is reset. The float values widen to double.
						((Player) p).teleport(new Location(((Player) p).getWorld(), x, y, z));

						p.sendMessage(plugin.prefix + "§7You were teleported to §b" + x + " " + y
								+ " " + z + " §7.");

					}

				} catch (Exception e) {
					p.sendMessage(plugin.prefix
							+ "§7Use /tp <name> <name> | <x> <y> <z> to teleport.");
				}

			} else if (args.length == 4) {

				// The target is resolved before the numbers are parsed, so an offline name reports
				// NotOnline even when the coordinates are also invalid.
				Player target = Bukkit.getPlayer(args[0]);

				if (target != null) {

					try {
						Float x = Float.valueOf(args[1]);
						Float y = Float.valueOf(args[2]);
						Float z = Float.valueOf(args[3]);

						if (x > 3E+7 || z > 3E+7 || x < -3E+7 || z < -3E+7) {

							p.sendMessage(plugin.prefix
									+ "§7You have reached the world border.");

							p.sendMessage(plugin.prefix
									+ "§7Use /tp <name> <name> | <x> <y> <z> to teleport.");

						} else {

							// The destination uses the target's world, not the sender's, so the
							// coordinates are read in whatever world the target is in.
							target.teleport(new Location(target.getWorld(), x, y, z));

							p.sendMessage(plugin.prefix + "§7The Player §b" + target.getName()
									+ " §7was teleported to §b" + x + " " + y + " " + z + " §7.");

							target.sendMessage(plugin.prefix + "§7You were teleported by §b"
									+ p.getName() + " §7to §b" + x + " " + y + " " + z + " §7.");

						}

					} catch (Exception e) {
						p.sendMessage(plugin.prefix
								+ "§7Use /tp <name> <name> | <x> <y> <z> to teleport.");
					}

				} else {
					p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NotOnline"));
				}

			} else {
				p.sendMessage(plugin.prefix + "§7Use /tp <name> <name> | <x> <y> <z> to teleport.");
			}

		} else {
			p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NoPerm"));
		}

		return true;

	}
}
