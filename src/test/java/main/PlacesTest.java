/*
 * Checks stored places through a fresh Console: homes, warps, jails and vanish. Positions are read
 * back from the printed teleport lines, "name -> world x y z", and from the show output.
 */
package main;

import static main.Console.PREFIX;
import static main.Console.has;
import static main.Console.lacks;

import org.junit.jupiter.api.Test;

class PlacesTest {

	@Test
	void homesAreSetVisitedListedAndDeleted() throws Exception {
		Console c = Console.fresh();
		c.run("join A op", "move A 4 64 4", "A /sethome base", "move A 9 9 9");
		// /home with a name goes back to the stored 4 64 4 from 9 9 9, and /home without a name
		// lists the homes.
		has(c.run("A /home base", "A /home"), "A -> world 4.0 64.0 4.0", "§7Homes: §f[base]");
		has(c.run("A /sethome base"), "is already set.");
		has(c.run("A /delhome base", "A /home base"), "Home §bbase §7successfully deleted.", "That home doesnt exists.");
		has(c.run("A /home"), "§7You have no homes");
	}

	@Test
	void warpsAreSetListedVisitedAndDeleted() throws Exception {
		Console c = Console.fresh();
		c.run("join A op", "move A 1 64 2", "A /setwarp w1", "move A 10 64 10", "A /setwarp w2");
		has(c.run("A /warps"), "§6Warps: §f[w1, w2]");
		has(c.run("move A 50 64 50", "A /warp w1", "show A"), "§2You were teleported to §8w1", "A: online, world 1.0 64.0 2.0");
		// Setting an existing warp name again is refused, not overwritten.
		has(c.run("A /setwarp w1"), "§cThe warp point §8w1 §calready exists!");
		has(c.run("A /delwarp w1", "A /warps", "A /warp w1"), "§6Warps: §f[w2]", "§cThe warp point §8w1 §cdoesnt exist!");
		has(c.run("A /warp"), "§7--------------------- §3§lERec-Warp", "§6Use / warp <name> to get to a warp point");
	}

	@Test
	void jailedPlayerMayOnlyUseHelpop() throws Exception {
		Console c = Console.fresh();
		// B is not op, so B's /jail set gets the no-rights reply and only J is registered.
		has(c.run("join A op", "join B", "move A 8 60 8", "A /jail set J", "B /jail set K", "A /jail list jails"), "§cYou have no rights",
				"That jails are registered: [J]");
		has(c.run("A /jail B J"), "B -> world 8.0 60.0 8.0", "[B] " + PREFIX + "§cYou got jailed by A§c!");
		// While jailed, B's chat, block breaking and commands are blocked, and only /helop's
		// message, /helpop, still reaches A.
		String out = c.run("B hi", "break B", "B /list", "B /helpop let me out", "A /jail list players");
		has(out, "cannot write anything", "B could not break the block", "cannot write any commands", "[A] §8B §f-> §7[§cHelpop§7]",
				"That players are in jail: [B]");
		lacks(out, "Online Player");
		lacks(out, "[A] B: §fhi");
		has(c.run("A /jail free B", "B hi", "break B", "A /jail list players"), "You are free again!", "[A] B: §fhi", "B broke a block",
				"That players are in jail: []");
		// Freeing a name that was never jailed must not raise an error.
		lacks(c.run("A /jail free Z"), "Error");
		has(c.run("A /jail del J", "A /jail list jails"), "That jails are registered: []");
		has(c.run("A /jail C J"), "That player doesnt exists or isnt online");
	}

	@Test
	void vanishHidesFromEveryoneAndNewcomers() throws Exception {
		Console c = Console.fresh();
		// Vanish hides A from B at once, announced as a leave, and from C, who joins later.
		has(c.run("join A op", "join B", "A /vanish", "join C", "show A"), "[B] §eA left the game.", "hidden from [B, C]");
		has(c.run("A /vanish", "show A"), "§7You are now visible.", "[C] §eA joined the game.", "hidden from []");
		has(c.run("A /vanish", "A /vanish x"), "§7You are now invisible.", "§cTo many arguments.");
	}
}
