/* Stand-in server's inventory: a titled list of item stacks. */
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

class StandInInventory implements PlayerInventory {
	final String title;
	final List<ItemStack> items = new ArrayList<ItemStack>();

	StandInInventory(String title) { this.title = title; }

	/** Every stack fits, so nothing is left over. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
		Collections.addAll(items, stacks);
		return new HashMap<Integer, ItemStack>();
	}

	public void clear() { items.clear(); }
}
