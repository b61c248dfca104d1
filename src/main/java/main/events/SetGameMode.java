/*
 * Sets a game mode from a numeric code, either for the sender or for a named online player. It
 * also writes the mode's name into that player's userdata YAML file. The codes map as follows: 0
 * is survival, 1 is creative, 2 is adventure and 3 is spectator. A player without a userdata file
 * is reported as unregistered and left unchanged.
 */
package main.events;

import java.io.File;
import java.io.IOException;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class SetGameMode implements CommandExecutor {

	private final EssentialsRec plugin;

	public SetGameMode(EssentialsRec plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender p, Command command, String label, String[] args) {

		if (p.hasPermission("EssentialsRec.gamemode")) {

			if (args.length == 0) {
				p.sendMessage(plugin.prefix + Configs.messagescfg.getString("UseGM"));

			} else if (args.length == 1 && p instanceof Player) {

				Player player = (Player) p;

				// The file is located by the player's current name, so it must match the name used
				// when the file was created.
				File file = new File("plugins/EssentialsRec/userdata/" + p.getName() + ".yml");

				if (file.exists()) {

					YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

					// Only the exact strings "0" to "3" match; equalsIgnoreCase behaves like
					// equals for digits.
					if (args[0].equalsIgnoreCase("0")) {

						player.setGameMode(GameMode.SURVIVAL);

						// getGameMode is read back after the change, so the message shows the enum
						// name, for example "CREATIVE".
						p.sendMessage(plugin.prefix + "§7Your gamemode was set to: "
								+ player.getGameMode());

						cfg.set("gamemode", "SURVIVAL");

					} else if (args[0].equalsIgnoreCase("1")) {

						player.setGameMode(GameMode.CREATIVE);

						p.sendMessage(plugin.prefix + "§7Your gamemode was set to: "
								+ player.getGameMode());

						cfg.set("gamemode", "CREATIVE");

					} else if (args[0].equalsIgnoreCase("2")) {

						player.setGameMode(GameMode.ADVENTURE);

						p.sendMessage(plugin.prefix + "§7Your gamemode was set to: "
								+ player.getGameMode());

						cfg.set("gamemode", "ADVENTURE");

					} else if (args[0].equalsIgnoreCase("3")) {

						player.setGameMode(GameMode.SPECTATOR);

						p.sendMessage(plugin.prefix + "§7Your gamemode was set to: "
								+ player.getGameMode());

						cfg.set("gamemode", "SPECTATOR");

					} else {
						p.sendMessage(plugin.prefix + Configs.messagescfg.getString("UseGM"));
					}

					// The save runs after every branch, including an unrecognised code; in that
					// case the file is rewritten with the values it was loaded with.
					try {
						cfg.save(file);
					} catch (IOException e) {
						e.printStackTrace();
					}

				} else {

					p.sendMessage(plugin.prefix
							+ "§7You arent registered. Talk to the server owner or reconnect to the server.");

				}

			} else if (args.length == 2) {

				// In the two-argument form the code comes first and the name second, as in
				// "/gamemode 1 Steve".
				Player target = Bukkit.getServer().getPlayer(args[1]);

				// an unknown or offline name yields no player object
				if (target == null) {
					p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NotOnline"));
					return true;
				}

				File file = new File("plugins/EssentialsRec/userdata/" + target.getName() + ".yml");

				if (file.exists()) {

					YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

					// The target was just returned by getPlayer, so this second online check only
					// repeats the earlier null test.
					if (target.isOnline()) {

						if (args[0].equalsIgnoreCase("0")) {

							target.setGameMode(GameMode.SURVIVAL);

							target.sendMessage(plugin.prefix + "§7Your gamemode was set to: "
									+ target.getGameMode());

							cfg.set("gamemode", "SURVIVAL");

						} else if (args[0].equalsIgnoreCase("1")) {

							target.setGameMode(GameMode.CREATIVE);

							target.sendMessage(plugin.prefix + "§7Your gamemode was set to: "
									+ target.getGameMode());

							cfg.set("gamemode", "CREATIVE");

						} else if (args[0].equalsIgnoreCase("2")) {

							target.setGameMode(GameMode.ADVENTURE);

							target.sendMessage(plugin.prefix + "§7Your gamemode was set to: "
									+ target.getGameMode());

							cfg.set("gamemode", "ADVENTURE");

						} else if (args[0].equalsIgnoreCase("3")) {

							target.setGameMode(GameMode.SPECTATOR);

							target.sendMessage(plugin.prefix + "§7Your gamemode was set to: "
									+ target.getGameMode());

							cfg.set("gamemode", "SPECTATOR");

						} else {
							p.sendMessage(plugin.prefix + Configs.messagescfg.getString("UseGM"));
						}

					} else {
						p.sendMessage(
								plugin.prefix + Configs.messagescfg.getString("NotOnline"));
					}

					try {
						cfg.save(file);
					} catch (IOException e) {
						e.printStackTrace();
					}

				} else {

					// Both the target and the sender are told when the target has no userdata
					// file.
					target.sendMessage(plugin.prefix
							+ "§7You arent registered. Talk to the server owner or reconnect to the server.");

					p.sendMessage(plugin.prefix + "§7The Player §b" + target.getName()
							+ " §7isnt registered.");

				}

			} else {
				p.sendMessage(plugin.prefix + Configs.messagescfg.getString("UseGM"));
			}

		} else {
			p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NoPerm"));
		}

		return true;

	}

}
