package main.listener;

import java.io.File;
import java.io.IOException;

import main.Configs;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Listener;

/**
 * Default texts for messages.yml: each key the commands read gets one where the file lacks it, so
 * an edited file keeps its edits.
 */
public class Messages implements Listener {

	public static void loadMessages() {
		setDefaults(Configs.messagescfg, Configs.messages, new String[][] {
				{ "Prefix", "§8[§cEssentialsRec§8] " },
				{ "NoPerm", "§cYou dont have the permission to do that." },
				{ "NotOnline", "§cThat player isnt online." },
				{ "HealSuccess", "§7You were healed." },
				{ "KickMsg", "You were kicked from the server." },
				{ "MutedMsg", "§cYou are muted." },
				{ "UseGM", "§7Use /gamemode <0-3> <name> to change the gamemode." },
				{ "SpawnSet", "§7The spawn was set." },
				{ "NewSpawn", "§7The spawn was set to a new place." },
				{ "Spawn", "§7You were teleported to the spawn." } });
	}

	/** Puts each default whose key is missing, then saves the file. */
	static void setDefaults(FileConfiguration cfg, File file, String[][] defaults) {
		for (String[] entry : defaults) {
			if (!cfg.isSet(entry[0])) {
				cfg.set(entry[0], entry[1]);
			}
		}
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
