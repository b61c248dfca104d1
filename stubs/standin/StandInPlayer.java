/* Stand-in server's player: holds the state a real player has that the plug-in reads or changes, and prints what reaches the player. */
package standin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

class StandInPlayer implements Player {
	private final StandInServer server;
	private final String name;
	private final boolean op;
	final Set<String> permissions = new HashSet<String>();
	/** The players this one cannot see. */
	private final Set<Player> hidden = new HashSet<Player>();
	private final StandInInventory inventory, enderChest;
	private InventoryView open;
	boolean online = true;
	Location location;
	double health = 20;
	private int food = 20, fireTicks;
	private String displayName;
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean allowFlight, flying;

	StandInPlayer(StandInServer server, String name, boolean op, Location location) {
		this.server = server;
		this.name = name;
		this.op = op;
		this.location = location;
		this.displayName = name;
		this.inventory = new StandInInventory(name + "'s inventory");
		this.enderChest = new StandInInventory(name + "'s ender chest");
	}

	public void sendMessage(String message) {
		if (online) server.print("[" + name + "] " + message);
	}

	public boolean hasPermission(String node) {
		return op || permissions.contains(node.toLowerCase());
	}

	/** As on a real server, a dead player can't be teleported. */
	public boolean teleport(Location to) {
		if (health <= 0) return false;
		if (to.getWorld() == null) throw new IllegalArgumentException("location.world");
		location = to;
		server.print(name + " -> " + to.getWorld().getName() + " " + to.getX() + " " + to.getY() + " " + to.getZ());
		return true;
	}

	/** At 0 the player dies: the death event fires; then the player respawns at once, at the world's spawn unless a handler moves it. */
	public void setHealth(double health) {
		// A real server rejects health outside zero to the maximum and keeps a dead player down
		// until the client respawns; here any value is taken and the respawn follows within this
		// call.
		boolean dies = this.health > 0 && health <= 0;
		this.health = health;
		if (dies) {
			server.print(name + " died");
			server.callEvent(new PlayerDeathEvent(this));
			// The respawn point is fixed at 0 64 0 in the current world, not the world's spawn or
			// a bed.
			PlayerRespawnEvent respawn = new PlayerRespawnEvent(this, new Location(location.getWorld(), 0, 64, 0), false);
			server.callEvent(respawn);
			location = respawn.getRespawnLocation();
			this.health = 20;
			food = 20;
			fireTicks = 0;
			server.print(name + " respawned at " + location.getWorld().getName() + " " + location.getX() + " " + location.getY() + " " + location.getZ());
		}
	}

	public void kickPlayer(String message) {
		if (!online) return;
		server.print(name + " was kicked: " + message);
		server.quit(this);
	}

	public void hidePlayer(Player player) {
		if (player != this) hidden.add(player);
	}

	public void showPlayer(Player player) {
		hidden.remove(player);
	}

	public InventoryView openInventory(Inventory inventory) {
		return open(((StandInInventory) inventory).title);
	}

	public InventoryView openWorkbench(Location location, boolean force) {
		// Both arguments are ignored; a real server opens the workbench at that location and,
		// without force, refuses a block that isn't one.
		return open("a workbench");
	}

	private InventoryView open(final String title) {
		open = new InventoryView() {
			public String getTitle() { return title; }
		};
		server.print(name + " opened " + title);
		return open;
	}

	public void closeInventory() { open = null; }
	public String getName() { return name; }
	public Server getServer() { return server; }
	public boolean isOp() { return op; }
	public boolean isOnline() { return online; }
	public String getDisplayName() { return displayName; }
	public void setDisplayName(String name) { displayName = name; }
	public Location getLocation() { return location; }
	public World getWorld() { return location.getWorld(); }
	public void setFoodLevel(int value) { food = value; }
	public void setFireTicks(int ticks) { fireTicks = ticks; }
	public GameMode getGameMode() { return gameMode; }
	public void setGameMode(GameMode mode) { gameMode = mode; }
	public void setAllowFlight(boolean flight) { allowFlight = flight; }
	public void setFlying(boolean value) { flying = value; }
	public PlayerInventory getInventory() { return inventory; }
	public Inventory getEnderChest() { return enderChest; }

	/** What the console's show line prints. */
	@Override
	public String toString() {
		List<String> hiddenFrom = new ArrayList<String>();
		for (Player p : server.getOnlinePlayers()) {
			if (((StandInPlayer) p).hidden.contains(this)) hiddenFrom.add(p.getName());
		}
		return name + ": " + (online ? "online" : "offline") + ", " + location.getWorld().getName() + " " + location.getX() + " "
				+ location.getY() + " " + location.getZ() + ", " + gameMode + ", health " + health + ", food " + food + ", fire "
				+ fireTicks + ", display " + displayName + ", flying " + flying + (allowFlight ? " (allowed)" : "") + ", inventory "
				+ inventory.items + ", open " + (open == null ? "none" : open.getTitle()) + ", hidden from " + hiddenFrom;
	}
}
