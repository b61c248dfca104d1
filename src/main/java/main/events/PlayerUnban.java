/*
 * Implements unban by editing the named player's YAML file under plugins/EssentialsRec/userdata.
 * It sets banned to the string "false" and reduces reason to a single space. The file is loaded
 * only if its resolved path stays inside that folder and the file already exists.
 */
package main.events;

import java.io.File;
import java.io.IOException;

import main.EssentialsRec;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;

public class PlayerUnban implements CommandExecutor {

	private final EssentialsRec plugin;

	public PlayerUnban(EssentialsRec plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender p, Command cmd, String label, String[] args) {

		if (p.hasPermission("EssentialsRec.unban")) {

			if (args.length == 1) {

				String playername = args[0];

				if (unbanPlayer(playername)) {
					p.sendMessage(plugin.prefix + "§7You have the player §b" + playername
							+ " §7successfully unbanned.");
				} else {
					p.sendMessage(plugin.prefix + "§7The player §b" + playername + " §7was not found.");
				}

			} else {
				p.sendMessage(plugin.prefix + "§7Use /unban <name> to unban a player.");
			}

		}

		return true;

	}

	/**
	 * Lifts the ban in the player's userdata file; /tempban calls it when the time is up. Gives
	 * true only once an existing file inside the folder is saved.
	 */
	public boolean unbanPlayer(String playername) {
		File folder = new File("plugins/EssentialsRec/userdata");
		// The argument becomes the file name directly, so "Steve" maps to
		// userdata/Steve.yml.
		File file = new File(folder, playername + ".yml");

		if (isInFolder(folder, file) && file.exists()) {

			YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

			// The value is stored as a text string rather than a boolean, so anything
			// reading it must compare strings.
			cfg.set("banned", "false");
			cfg.set("reason", " ");

			try {
				cfg.save(file);
				return true;
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
		return false;
	}

	/**
	 * Canonical paths resolve ".." segments and symbolic links, so a name like "../config"
	 * resolves outside the folder and is refused. The trailing separator keeps a sibling folder
	 * such as "userdata2" from passing the prefix test. Any IOException counts as outside.
	 */
	private static boolean isInFolder(File folder, File file) {
		try {
			String folderPath = folder.getCanonicalPath() + File.separator;
			return file.getCanonicalPath().startsWith(folderPath);
		} catch (IOException e) {
			return false;
		}
	}

}
