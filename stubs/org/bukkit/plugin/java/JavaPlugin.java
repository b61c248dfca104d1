/* Stand-in for the Bukkit API, which no registry here serves: only the members this plug-in and the stand-in server call. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private String name;
	private FileConfiguration config;

	/** Done by the server's class loader on a real server: the name from plugin.yml. */
	public final void init(String name) { this.name = name; }

	public void onEnable() {}
	public File getDataFolder() { return new File("plugins", name); }
	public PluginCommand getCommand(String name) { return Bukkit.getServer().getPluginCommand(name); }

	private File configFile() { return new File(getDataFolder(), "config.yml"); }

	public FileConfiguration getConfig() {
		if (config == null) config = YamlConfiguration.loadConfiguration(configFile());
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** Copies the jar's config.yml into the data folder when none is there. */
	public void saveDefaultConfig() {
		File file = configFile();
		if (file.exists()) return;
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			getDataFolder().mkdirs();
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
