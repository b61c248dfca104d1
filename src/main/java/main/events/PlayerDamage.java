package main.events;

import main.EssentialsRec;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

/**
 * Cancels any damage to a player in godmode, which /god toggles by name.
 */
public class PlayerDamage implements Listener {

	@EventHandler
	public void onPlayerDamage(EntityDamageEvent e) {
		if (e.getEntity() instanceof Player && EssentialsRec.godplayers.contains(((Player) e.getEntity()).getName())) {
			e.setCancelled(true);
		}
	}
}
