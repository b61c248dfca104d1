/*
 * Main plugin class. On enable it starts metrics, registers the event listeners, makes sure the
 * userdata folder exists and binds each command name to an executor. It then loads the config,
 * messages and rules, and reapplies saved game modes to players who are already online. Every
 * executor and listener built here gets this instance and reads its prefix and lists from it. A
 * toggle made by one command is therefore seen by the others. The static name lists live as long
 * as the class does and are shared by any code that reaches them.
 */
package main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import main.events.BroadCast;
import main.events.ClearInventory;
import main.events.CommandSpy;
import main.events.DelWarp;
import main.events.Enderchest;
import main.events.GodMode;
import main.events.Helpop;
import main.events.ItemGive;
import main.events.JailManager;
import main.events.KitManager;
import main.events.ListOnlinePlayer;
import main.events.ListWarps;
import main.events.LookInventory;
import main.events.PlayerAfk;
import main.events.PlayerBan;
import main.events.PlayerBurn;
import main.events.PlayerChat;
import main.events.PlayerDamage;
import main.events.PlayerDead;
import main.events.PlayerHeal;
import main.events.PlayerHome;
import main.events.PlayerJoin;
import main.events.PlayerKick;
import main.events.PlayerKill;
import main.events.PlayerLeave;
import main.events.PlayerMove;
import main.events.PlayerMsg;
import main.events.PlayerMute;
import main.events.PlayerNick;
import main.events.PlayerTeleport;
import main.events.PlayerTempBan;
import main.events.PlayerUnban;
import main.events.PlayerVanish;
import main.events.PlayerWarp;
import main.events.ServerRules;
import main.events.SetGameMode;
import main.events.SetSpawn;
import main.events.SetTree;
import main.events.SetWarp;
import main.events.SocialSpy;
import main.events.Spawn;
import main.events.SpyListener;
import main.events.ToggleChat;
import main.events.Weather;
import main.events.Workbench;
import main.listener.Messages;
import main.listener.Rules;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class EssentialsRec extends JavaPlugin {

	/**
	 * Read when the plugin object is built, and again in onEnable once the default messages are
	 * written, so a first start doesn't give null.
	 */
	public String prefix = Configs.messagescfg.getString("Prefix");
	
	public Boolean setname = true;
	/**
	 * These lists are shared through the class itself and match players by their exact name
	 * string. They do not reject duplicates, so callers such as GodMode and CommandSpy check
	 * contains before adding.
	 */
	public static final ArrayList<String> godplayers = new ArrayList<String>(), mutedplayers = new ArrayList<String>(), afkplayers = new ArrayList<String>(), socialadmin = new ArrayList<String>(), commandadmin = new ArrayList<String>();
	/**
	 * These lists belong to the plugin instance and are reached through the reference each
	 * executor receives. The vanished list holds Player objects rather than names.
	 */
	public final ArrayList<String> jailedplayer = new ArrayList<String>();
	public final ArrayList<Player> vanished = new ArrayList<Player>();
	
	@Override
	public void onEnable() {
		
		// If starting metrics throws IOException, only the stack trace is printed and enabling
		// continues.
		try {
		    Metrics metrics = new Metrics(this);
		    metrics.start();
		} catch (IOException e) {
		    e.printStackTrace();
		}
		
		// Each registration builds a new object, so the JailManager listener here and the jail
		// command executor below are separate instances.
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new Messages(), this);
		pm.registerEvents(new Rules(), this);
		pm.registerEvents(new PlayerDamage(), this);
		pm.registerEvents(new PlayerChat(this), this);
		pm.registerEvents(new PlayerMove(this), this);
		pm.registerEvents(new SpyListener(), this);
		pm.registerEvents(new PlayerJoin(this), this);
		pm.registerEvents(new PlayerLeave(this), this);
		pm.registerEvents(new PlayerDead(this), this);
		pm.registerEvents(new JailManager(this), this);
		
		// This runs before setUserPreferences, which reads per-player files from this folder.
		checkUserData();
		
		// Each name must be declared in the plugin's plugin.yml. Otherwise getCommand returns null
		// and the setExecutor call throws, which aborts enabling.
		getCommand("heal").setExecutor(new PlayerHeal(this));
		getCommand("spawn").setExecutor(new Spawn(this));
		getCommand("setspawn").setExecutor(new SetSpawn(this));
		getCommand("gamemode").setExecutor(new SetGameMode(this));
		// The three names day, night and tg share the Weather class, but each is given its own
		// instance.
		getCommand("day").setExecutor(new Weather(this));
		getCommand("night").setExecutor(new Weather(this));
		getCommand("tg").setExecutor(new Weather(this));
		getCommand("kick").setExecutor(new PlayerKick(this));
		getCommand("kickall").setExecutor(new PlayerKick(this));
		getCommand("rules").setExecutor(new ServerRules(this));
		getCommand("invsee").setExecutor(new LookInventory(this));
		getCommand("broadcast").setExecutor(new BroadCast(this));
		getCommand("god").setExecutor(new GodMode(this));
		getCommand("mute").setExecutor(new PlayerMute(this));
		getCommand("clearinventory").setExecutor(new ClearInventory(this));
		getCommand("afk").setExecutor(new PlayerAfk(this));
		getCommand("kill").setExecutor(new PlayerKill(this));
		getCommand("teleport").setExecutor(new PlayerTeleport(this));
		getCommand("msg").setExecutor(new PlayerMsg(this));
		getCommand("socialspy").setExecutor(new SocialSpy(this));
		getCommand("tgchat").setExecutor(new ToggleChat(this));
		getCommand("nick").setExecutor(new PlayerNick(this));
		getCommand("give").setExecutor(new ItemGive(this));
		getCommand("kit").setExecutor(new KitManager(this));
		getCommand("ban").setExecutor(new PlayerBan(this));
		getCommand("unban").setExecutor(new PlayerUnban(this));
		getCommand("workbench").setExecutor(new Workbench(this));
		getCommand("enderchest").setExecutor(new Enderchest(this));
		getCommand("helpop").setExecutor(new Helpop(this));
		getCommand("list").setExecutor(new ListOnlinePlayer(this));
		getCommand("burn").setExecutor(new PlayerBurn(this));
		getCommand("tree").setExecutor(new SetTree(this));
		getCommand("home").setExecutor(new PlayerHome(this));
		// The commands home, delhome and sethome each get a separate PlayerHome instance.
		getCommand("delhome").setExecutor(new PlayerHome(this));
		getCommand("sethome").setExecutor(new PlayerHome(this));
		getCommand("vanish").setExecutor(new PlayerVanish(this));
		getCommand("jail").setExecutor(new JailManager(this));
		getCommand("commandspy").setExecutor(new CommandSpy(this));
		// The warp executors are built without the plugin reference, so they cannot reach its
		// prefix or instance lists.
		getCommand("setwarp").setExecutor(new SetWarp());
		getCommand("delwarp").setExecutor(new DelWarp());
		getCommand("warps").setExecutor(new ListWarps());
		getCommand("warp").setExecutor(new PlayerWarp());
		getCommand("tempban").setExecutor(new PlayerTempBan(this));
		
		
		// Config, messages and rules are loaded only after every executor is bound. Game modes are
		// restored last.
		loadConfig();
		Messages.loadMessages();
		prefix = Configs.messagescfg.getString("Prefix");
		Rules.loadRules();
		// This restores game modes for players who were online when the plugin enabled, for
		// example after a reload.
		setUserPreferences();
		
		
		System.out.println("[EssentialsRecovered] developed by exampledev.example");
		System.out.println("[EssentialsRecovered] minecraft server hosted by exampledev.example");
		System.out.println("[EssentialsRecovered] plugin by exampledev");
		System.out.println("[EssentialsRecovered] All Rights Reserved");
		System.out.println("[EssentialsRecovered] Featured by exampledev");
		System.out.println("[EssentialsRecovered] activated");
	}

	
	
	/**
	 * Creates plugins/EssentialsRec/userdata, with any missing parent folders.
	 */
	public void checkUserData() {
		File file = new File("plugins/EssentialsRec/userdata");
		if (!file.isDirectory()) {
			file.mkdirs();
		}
	}
	/**
	 * This writes the bundled config.yml only when none exists, so an edited file is never
	 * overwritten. Configs.config is not re-parsed here, so it keeps what was read when Configs
	 * first loaded.
	 */
	public void loadConfig() {
		if (!Configs.cfg.exists()) {
			this.saveDefaultConfig();
		}
	}
	
	/**
	 * For each online player it loads userdata/<name>.yml and sets the game mode from the
	 * "gamemode" key. A player with no file is skipped.
	 */
	public void setUserPreferences() {
		for (Player p : Bukkit.getServer().getOnlinePlayers()) {
			File file = new File("plugins/EssentialsRec/userdata/" + p.getName() + ".yml");
			if (file.exists()) {
				YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			// The match is exact and case-sensitive. "CREATIVE" sets creative mode, but "creative"
			// or any other value matches no case and leaves the player's mode as it is.
			switch(cfg.getString("gamemode")) {
			case "CREATIVE":
				p.setGameMode(GameMode.CREATIVE);
				break;
			case "SURVIVAL":
				p.setGameMode(GameMode.SURVIVAL);
				break;
			case "ADVENTURE":
				p.setGameMode(GameMode.ADVENTURE);
				break;
			case "SPECTATOR":
				p.setGameMode(GameMode.SPECTATOR);
				break;
			}
			}
		}
	}


}
