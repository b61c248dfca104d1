/* Stand-in for the Bukkit API, which no registry here serves: only the members this plug-in and the stand-in server call. */
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {
	HashMap<Integer, ItemStack> addItem(ItemStack... items);
	void clear();
}
