/* Stand-in for the Bukkit API, which no registry here serves: only the members this plug-in and the stand-in server call. */
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event implements Cancellable {
	private final Entity entity;
	private final double damage;
	private boolean cancelled;

	public EntityDamageEvent(Entity damagee, double damage) {
		this.entity = damagee;
		this.damage = damage;
	}

	public Entity getEntity() { return entity; }
	public double getDamage() { return damage; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancel) { this.cancelled = cancel; }
}
