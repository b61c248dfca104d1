/*
 * Checks player commands and events through a fresh Console: join and quit, heal, god mode, stored
 * gamemode, respawn at the set spawn, kill, burn, nick and four teleport forms. The show line
 * reports health, food, gamemode, display name and fire, and read returns the userdata file.
 */
package main;

import static main.Console.PREFIX;
import static main.Console.has;
import static main.Console.lacks;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

class PlayerTest {

	@Test
	void joinMakesUserdataAndQuitIsAnnounced() throws Exception {
		String out = Console.fresh().run("join A op", "join B", "quit B", "join B", "show A");
		has(out, "[A] §eB joined the game.", "[A] §eB left the game.", "flying true");
		lacks(out, "Error");
		// Op A is stored with gamemode CREATIVE, and show reports A flying.
		has(read("A"), "gamemode: CREATIVE");
		assertTrue(new File("plugins/EssentialsRec/userdata/B.yml").isFile());
	}

	@Test
	void healFillsHealthAndFood() throws Exception {
		String out = Console.fresh().run("join A op", "join B", "damage A 5", "damage B 5", "A /heal", "A /heal B", "show A", "show B");
		has(out, "[B] " + PREFIX + "§7You were healed.", "[A] " + PREFIX + " §bYou have §9B §bsuccessfully healed.");
		// Both players took 5 damage, and both end at 20.0 health and 20 food, so the pair appears
		// twice.
		Console.count(out, "health 20.0, food 20", 2);
	}

	@Test
	void godModeBlocksDamageUntilTurnedOff() throws Exception {
		Console c = Console.fresh();
		has(c.run("join A op", "A /god", "damage A 5", "show A"), "health 20.0");
		// After the second /god, 5 damage takes A from 20.0 to 15.0.
		has(c.run("A /god", "damage A 5", "show A"), "Godmode anymore", "health 15.0");
	}

	@Test
	void gameModeIsSetAndStored() throws Exception {
		Console c = Console.fresh();
		has(c.run("join A op", "join B", "A /gamemode 2", "A /gamemode 3 B", "show B"), "[A] " + PREFIX + "§7Your gamemode was set to: ADVENTURE",
				"[B] " + PREFIX + "§7Your gamemode was set to: SPECTATOR", "B: online, world 0.0 64.0 0.0, SPECTATOR");
		has(c.run("A /gamemode 0 B"), "set to: SURVIVAL");
		// /gamemode 2 without a name changed A. A's stored value stays ADVENTURE because the later
		// calls targeted B.
		has(read("A"), "gamemode: ADVENTURE");
	}

	/**
	 * Reads the userdata YAML of the named player as UTF-8 text.
	 */
	private static String read(String player) throws Exception {
		return new String(java.nio.file.Files.readAllBytes(new File("plugins/EssentialsRec/userdata/" + player + ".yml").toPath()), "UTF-8");
	}

	@Test
	void deathSendsARegisteredPlayerToTheSpawn() throws Exception {
		Console c = Console.fresh();
		String before = c.run("join A op", "join B", "A /spawn", "A /kill B", "show B");
		// With no spawn set, B respawns at 0 64 0 and is never teleported, so no "B ->" line may
		// appear.
		has(before, "There isnt set a spawn yet.", "B died\nB respawned at world 0.0 64.0 0.0", "B: online, world 0.0 64.0 0.0");
		lacks(before, "Error");
		lacks(before, "B ->");
		has(c.run("move A 5 70 5", "A /setspawn", "move A 0 0 0", "A /spawn"), "[A] " + PREFIX + "§7The spawn was set to a new place.",
				"A -> world 5.0 70.0 5.0\n[A] " + PREFIX + "§7You were teleported to the spawn.");
		has(c.run("A /kill B"), "[B] " + PREFIX + "§7You were killed by §bA", "B died\nB respawned at world 5.0 70.0 5.0", "You have killed §bB");
		// A new Console without fresh keeps the server folder, so the spawn at 5 70 5 survives the
		// restart.
		has(new Console().run("join A op", "A /spawn"), "A -> world 5.0 70.0 5.0");
	}

	@Test
	void killSparesOperators() throws Exception {
		String out = Console.fresh().run("join A op", "join B", "join C op", "A /kill C", "console /kill B");
		has(out, "You cannot kill that player: §bC", "You were killed by §bCONSOLE", "B died", "[console] " + PREFIX + "§7You have killed §bB");
		// C is op and so survives, while the console may kill the plain B.
		lacks(out, "C died");
	}

	@Test
	void burnSetsOnFire() throws Exception {
		has(Console.fresh().run("join A op", "join B", "A /burn B", "show B"), "successfully burned", "fire 5000");
	}

	@Test
	void nickChangesDisplayNames() throws Exception {
		Console c = Console.fresh();
		String out = c.run("join A op", "join B", "A /nick &aAce", "A /nick B Bee", "show A", "show B");
		has(out, "[A] " + PREFIX + "You are now called: §aAce", "[B] " + PREFIX + "You are now called: Bee", "display §aAce",
				"display Bee");
		has(c.run("console /nick B Cee", "show B"), "[B] " + PREFIX + "You are now called: Cee", "display Cee");
	}

	@Test
	void teleportInAllFourForms() throws Exception {
		Console c = Console.fresh();
		c.run("join A op", "join B", "move B 7 64 7");
		has(c.run("A /tp B"), "A -> world 7.0 64.0 7.0");
		has(c.run("move A 1 2 3", "A /tp B A"), "B -> world 1.0 2.0 3.0", "[B] " + PREFIX + "§7The Player §bA §7teleported you to §bA",
				"§7was teleported by §bA §7to you.");
		// Java's double formatting prints 20000000 as 2.0E7.
		has(c.run("A /tp 20000000 20 30"), "A -> world 2.0E7 20.0 30.0");
		has(c.run("A /tp B 4 5 6"), "B -> world 4.0 5.0 6.0", "[B] " + PREFIX + "§7You were teleported by §bA");
		// 40000000 lies past the world border, so the teleport is refused with a border message.
		has(c.run("A /tp 40000000 64 0"), "reached the world border");
	}
}
