/* Stand-in for the Bukkit API, which no registry here serves: only the members this plug-in and the stand-in server call. */
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/** An item of a type, or of a numeric id for the old constructor, with an optional display name. */
public class ItemStack {
	private final Object type;
	private final int amount;
	private String displayName;

	public ItemStack(Material type) { this(type, 1); }
	public ItemStack(Material type, int amount) { this((Object) type, amount); }
	@Deprecated
	public ItemStack(int type, int amount) { this((Object) type, amount); }

	private ItemStack(Object type, int amount) {
		this.type = type;
		this.amount = amount;
	}


	/** A copy: changes count once it is handed back to setItemMeta. */
	public ItemMeta getItemMeta() {
		final String[] name = { displayName };
		return new ItemMeta() {
			public String getDisplayName() { return name[0]; }
			public void setDisplayName(String value) { name[0] = value; }
		};
	}

	public boolean setItemMeta(ItemMeta meta) {
		displayName = meta.getDisplayName();
		return true;
	}

	@Override
	public String toString() {
		return type + " x" + amount + (displayName == null ? "" : " \"" + displayName + "\"");
	}
}
