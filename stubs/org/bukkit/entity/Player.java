/* Stand-in for the Bukkit API, which no registry here serves: only the members this plug-in and the stand-in server call. */
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

/**
 * Bukkit's Player gets most of these from HumanEntity and LivingEntity; this stub declares them
 * itself, extending only Entity and CommandSender.
 */
public interface Player extends Entity, CommandSender {
	String getDisplayName();
	void setDisplayName(String name);
	boolean isOnline();
	Location getLocation();
	World getWorld();
	boolean teleport(Location location);
	void setHealth(double health);
	void setFoodLevel(int value);
	void setFireTicks(int ticks);
	GameMode getGameMode();
	void setGameMode(GameMode mode);
	void setAllowFlight(boolean flight);
	void setFlying(boolean value);
	void hidePlayer(Player player);
	void showPlayer(Player player);
	void kickPlayer(String message);
	PlayerInventory getInventory();
	Inventory getEnderChest();
	InventoryView openInventory(Inventory inventory);
	InventoryView openWorkbench(Location location, boolean force);
	void closeInventory();
}
