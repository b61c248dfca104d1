/*
 * Checks item commands through a fresh Console and the inventory text of the show line. It covers
 * give by numeric id, the Starter kit, clearing one's own or another's inventory, and opening
 * ender chests, another inventory and a workbench.
 */
package main;

import static main.Console.PREFIX;
import static main.Console.has;

import org.junit.jupiter.api.Test;

class InventoryTest {

	@Test
	void giveByNumericId() throws Exception {
		// /give 4 with no amount gives 64, and /give 5 3 gives three. /give 1 5 B sends five of id
		// 1 to B, so B holds only [1 x5].
		has(Console.fresh().run("join A op", "join B", "A /give 4", "A /give 5 3", "A /give 1 5 B", "show A", "show B"), "inventory [4 x64, 5 x3]",
				"inventory [1 x5]", "[A] " + PREFIX + "§7You have given §bB §b5 §7items of §b1");
	}

	@Test
	void kitListsAndGivesTheStarterKit() throws Exception {
		String out = Console.fresh().run("join A op", "A /kit", "A /kit Starter", "show A");
		has(out, "[A] " + PREFIX + "§7Avaiable Kits: Starter", "STONE_SWORD x1 \"§7[§6Starter - Sword§7]\"", "STONE_PICKAXE x1", "STONE_AXE x1", "STONE_SPADE x1", "STONE_HOE x1",
				"APPLE x64 \"§7[§6Starter - Apple§7]\"");
	}

	@Test
	void clearInventoryAndItsAliases() throws Exception {
		Console c = Console.fresh();
		c.run("join A op", "join B", "A /give 1", "A /give 1 1 B");
		has(c.run("A /ci", "show A"), "Inventory successfully cleared.", "inventory []");
		has(c.run("A /clear B", "show B"), "[A] " + PREFIX + "§7Inventory of §bB §7successfully cleared.", "[B] " + PREFIX + "§7Your Inventory was successfully cleared by §bA", "inventory []");
		// /ci with a name works from the console too, naming CONSOLE as the one who cleared.
		has(c.run("A /give 1 1 B", "console /ci B", "show B"), "[console] " + PREFIX + "§7Inventory of §bB", "cleared by §bCONSOLE", "inventory []");
	}

	@Test
	void enderchestOwnAndOthers() throws Exception {
		has(Console.fresh().run("join A op", "join B", "A /echest", "A /enderchest B", "show A"), "A opened A's ender chest",
				"A opened B's ender chest", "open B's ender chest");
	}

	@Test
	void invseeOpensAnotherPlayersInventory() throws Exception {
		has(Console.fresh().run("join A op", "join B", "A /invsee B", "show A"), "A opened B's inventory", "open B's inventory");
	}

	@Test
	void workbenchOpensACraftingTable() throws Exception {
		has(Console.fresh().run("join A op", "A /workbench", "show A"), "A opened a workbench", "open a workbench");
	}
}
