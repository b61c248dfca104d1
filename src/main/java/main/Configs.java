/*
 * Holds the plugin's three YAML files and their parsed contents as static fields that any class
 * can share. Each file is parsed once, when Configs is first used.
 */
package main;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Configs {

	/**
	 * Paths are relative to the server process's working directory.
	 */
	public static File cfg = new File("plugins/EssentialsRec", "config.yml");
	public static FileConfiguration config = YamlConfiguration.loadConfiguration(cfg);
	
	public static File messages = new File("plugins/EssentialsRec", "messages.yml");
	public static FileConfiguration messagescfg = YamlConfiguration.loadConfiguration(messages);
	
	public static File rules = new File("plugins/EssentialsRec", "rules.yml");
	public static FileConfiguration rulescfg = YamlConfiguration.loadConfiguration(rules);
	
}
