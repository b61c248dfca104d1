/*
 * Stand-in server, not a Minecraft server: no blocks, no physics, no network. It holds players, one
 * world and the plug-in, loads the plug-in as a real server does (plugin.yml, the main class, its
 * commands, onEnable) and turns console lines into the events and commands a real server would hand it.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, BukkitScheduler {
	private final PrintStream out;
	private final StandInWorld world = new StandInWorld(this);
	/** Every player who joined, by lower-case name; the online ones are flagged. */
	private final Map<String, StandInPlayer> players = new LinkedHashMap<String, StandInPlayer>();
	private final List<Object[]> handlers = new ArrayList<Object[]>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final List<Object[]> tasks = new ArrayList<Object[]>();
	private long tick;
	private URL pluginJar;
	/** The server's own sender: holds every permission and prints what it receives. */
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) { print("[console] " + message); }
		public String getName() { return "CONSOLE"; }
		public Server getServer() { return StandInServer.this; }
		public boolean hasPermission(String name) { return true; }
		public boolean isOp() { return true; }
	};

	public StandInServer(PrintStream out) {
		this.out = out;
		Bukkit.setServer(this);
	}

	/** Runs in the current folder, loads the jar named first and reads console lines from standard input. */
	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		System.setOut(out);
		StandInServer server = new StandInServer(out);
		server.load(new File(args[0]).toURI().toURL());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			if (System.console() == null) out.println("> " + line);
			server.line(line);
		}
	}

	void print(String line) {
		out.println(line);
	}

	private void error(String where, Throwable t) {
		print("Error in " + where + ": " + t + (t.getStackTrace().length > 0 ? " at " + t.getStackTrace()[0] : ""));
	}

	/** Loads the plug-in as a real server does: plugin.yml, the main class, its commands, then onEnable. */
	@SuppressWarnings("unchecked")
	public void load(URL jar) throws Exception {
		pluginJar = jar;
		handlers.clear();
		commands.clear();
		tasks.clear();
		ClassLoader loader = new PluginClassLoader(jar, getClass().getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		for (Map.Entry<String, Object> entry : ((Map<String, Object>) description.get("commands")).entrySet()) {
			PluginCommand command = new PluginCommand(entry.getKey());
			commands.put(entry.getKey().toLowerCase(), command);
			Object aliases = entry.getValue() == null ? null : ((Map<String, Object>) entry.getValue()).get("aliases");
			for (Object alias : aliases instanceof List ? (List<Object>) aliases : Arrays.asList(aliases)) {
				if (alias != null) commands.put(alias.toString().toLowerCase(), command);
			}
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init((String) description.get("name"));
		// A real server calls onLoad before onEnable and, on reload, first calls onDisable on the
		// old plug-in; this stub does neither and only clears its listeners, commands and tasks.
		plugin.onEnable();
	}

	/** One console line; see README for the lines. */
	public void line(String line) {
		String[] w = line.trim().split("\\s+");
		if (w[0].isEmpty() || w[0].startsWith("#")) return;
		try {
			if (w[0].equals("join")) {
				join(w[1], w.length > 2 && w[2].equals("op"));
			} else if (w[0].equals("rain")) {
				world.setStorm(true);
			} else if (w[0].equals("wait")) {
				runTasks(tick + Long.parseLong(w[1]) * 20);
			} else if (w[0].equals("world")) {
				print(world.toString());
			} else if (w[0].equals("reload")) {
				load(pluginJar);
			} else if (w[0].equals("console")) {
				run(console, line.trim().substring(w[0].length()).trim());
			} else if (w.length > 1 && Arrays.asList("perm", "move", "break", "damage", "show", "quit").contains(w[0])) {
				StandInPlayer p = players.get(w[1].toLowerCase());
				if (p == null || (!p.online && !w[0].equals("show"))) {
					print(w[1] + " is not online.");
				} else if (w[0].equals("perm")) {
					p.permissions.add(w[2].toLowerCase());
				} else if (w[0].equals("move")) {
					move(p, new Location(p.getWorld(), Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])));
				} else if (w[0].equals("break")) {
					BlockBreakEvent event = new BlockBreakEvent(p);
					callEvent(event);
					print(p.getName() + (event.isCancelled() ? " could not break the block" : " broke a block"));
				} else if (w[0].equals("damage")) {
					EntityDamageEvent event = new EntityDamageEvent(p, Double.parseDouble(w[2]));
					callEvent(event);
					if (!event.isCancelled()) p.setHealth(Math.max(0, p.health - event.getDamage()));
				} else if (w[0].equals("show")) {
					print(p.toString());
				} else {
					quit(p);
				}
			} else {
				StandInPlayer p = getPlayer(w[0]);
				String text = line.trim().substring(w[0].length()).trim();
				if (p == null) {
					print(w[0] + " is not online.");
				} else if (text.startsWith("/")) {
					command(p, text);
				} else {
					chat(p, text);
				}
			}
		} catch (Exception e) {
			print("Cannot read the line \"" + line + "\": " + e);
		}
	}

	private void join(String name, boolean op) {
		StandInPlayer p = getPlayer(name);
		if (p != null) {
			print(name + " is online already.");
			return;
		}
		p = new StandInPlayer(this, name, op, new Location(world, 0, 64, 0));
		players.put(name.toLowerCase(), p);
		PlayerJoinEvent event = new PlayerJoinEvent(p, "§e" + name + " joined the game.");
		callEvent(event);
		if (p.online && event.getJoinMessage() != null) broadcastMessage(event.getJoinMessage());
	}

	void quit(StandInPlayer p) {
		PlayerQuitEvent event = new PlayerQuitEvent(p, "§e" + p.getName() + " left the game.");
		callEvent(event);
		p.online = false;
		if (event.getQuitMessage() != null) broadcastMessage(event.getQuitMessage());
	}

	private void move(StandInPlayer p, Location to) {
		PlayerMoveEvent event = new PlayerMoveEvent(p, to);
		callEvent(event);
		if (!event.isCancelled()) p.location = event.getTo();
	}

	private void chat(StandInPlayer p, String text) {
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(p, text);
		callEvent(event);
		// A real server fires this chat event off the main thread; here it runs on the thread that
		// read the console line.
		if (!event.isCancelled()) broadcastMessage(String.format(event.getFormat(), p.getDisplayName(), event.getMessage()));
	}

	private void command(StandInPlayer p, String text) {
		PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(p, text);
		callEvent(event);
		if (!event.isCancelled()) run(p, event.getMessage());
	}

	private void run(CommandSender sender, String text) {
		String[] words = text.substring(1).split(" ");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			// A real PluginCommand checks the permission named in plugin.yml and sends the usage
			// text when onCommand returns false; here the executor is called directly, no
			// permission is checked and the returned value is ignored.
			command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (Throwable t) {
			sender.sendMessage("An internal error occurred while attempting to perform this command");
			error("/" + command.getName(), t);
		}
	}

	/** Runs the tasks due up to the given tick, in order, and leaves the clock there. */
	private void runTasks(long until) {
		while (true) {
			Object[] next = null;
			for (Object[] task : tasks) {
				if ((Long) task[0] <= until && (next == null || (Long) task[0] < (Long) next[0])) next = task;
			}
			if (next == null) break;
			tasks.remove(next);
			tick = (Long) next[0];
			try {
				((Runnable) next[1]).run();
			} catch (Throwable t) {
				error("a scheduled task", t);
			}
		}
		tick = until;
	}

	public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
		tasks.add(new Object[] { tick + Math.max(1, delay), task });
		// A real BukkitTask carries a task id and can be cancelled; this one has nothing behind
		// it, so a scheduled task still runs once it is due.
		return new BukkitTask() {};
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			Class<?>[] types = method.getParameterTypes();
			// Real Bukkit also registers non-public handler methods and calls handlers by their
			// EventPriority, honouring ignoreCancelled; this stub counts only public methods and
			// runs handlers in the order they were registered.
			if (method.isAnnotationPresent(EventHandler.class) && types.length == 1 && Event.class.isAssignableFrom(types[0])) {
				handlers.add(new Object[] { listener, method });
			}
		}
	}

	public void callEvent(Event event) {
		for (Object[] handler : new ArrayList<Object[]>(handlers)) {
			Method method = (Method) handler[1];
			if (!method.getParameterTypes()[0].isInstance(event)) continue;
			try {
				method.invoke(handler[0], event);
			} catch (InvocationTargetException e) {
				error(event.getClass().getSimpleName() + " to " + handler[0].getClass().getSimpleName(), e.getCause());
			} catch (IllegalAccessException e) {
				error(event.getClass().getSimpleName(), e);
			}
		}
	}

	public PluginManager getPluginManager() { return this; }
	public BukkitScheduler getScheduler() { return this; }
	public PluginCommand getPluginCommand(String name) { return commands.get(name.toLowerCase()); }
	public World getWorld(String name) { return world.getName().equalsIgnoreCase(name) ? world : null; }

	public Collection<? extends Player> getOnlinePlayers() {
		List<StandInPlayer> online = new ArrayList<StandInPlayer>();
		for (StandInPlayer p : players.values()) {
			if (p.online) online.add(p);
		}
		return online;
	}

	public StandInPlayer getPlayer(String name) {
		StandInPlayer p = players.get(name.toLowerCase());
		return p != null && p.online ? p : null;
	}

	public int broadcastMessage(String message) {
		Collection<? extends Player> online = getOnlinePlayers();
		// A real server also shows a broadcast on its console; this stub sends it only to online
		// players.
		for (Player p : online) {
			p.sendMessage(message);
		}
		return online.size();
	}

	/** Loads the plug-in's own classes from its jar first, as a real server's plug-in loader does; the API comes from the server. */
	private static class PluginClassLoader extends URLClassLoader {
		PluginClassLoader(URL jar, ClassLoader server) {
			super(new URL[] { jar }, server);
		}

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			synchronized (getClassLoadingLock(name)) {
				Class<?> c = findLoadedClass(name);
				if (c == null && !name.startsWith("org.") && !name.startsWith("standin.")) {
					try {
						c = findClass(name);
					} catch (ClassNotFoundException e) {
						c = null;
					}
				}
				return c != null ? c : super.loadClass(name, resolve);
			}
		}

		@Override
		public URL getResource(String name) {
			URL url = findResource(name);
			return url != null ? url : super.getResource(name);
		}
	}
}
