/*
 * Drives the plug-in through Console scripts: each test starts from Console.fresh(), runs lines
 * that join players (op marks an operator), move them or issue commands as a player or the
 * console, and checks the collected output with has, lacks and count.
 */
package main;

import static main.Console.PREFIX;
import static main.Console.count;
import static main.Console.has;
import static main.Console.lacks;

import org.junit.jupiter.api.Test;

class ServerTest {

	@Test
	void dayNightAndRainToggle() throws Exception {
		Console c = Console.fresh();
		has(c.run("join A op", "rain", "A /night", "world"), "set in world night", "time 15000, rain true");
		// /tg switches the rain set above back off, and /day sets time 200 against night's 15000.
		has(c.run("A /tg", "A /day", "world"), "deactivated the rain in world", "time 200, rain false");
	}

	@Test
	void treeGrowsWhereNoneStands() throws Exception {
		Console c = Console.fresh();
		has(c.run("join A op", "move A 3 64 3", "A /tree", "world"), "a TREE grew at 3.0 64.0 3.0", "§7A tree has grown.",
				"trees [3.0 64.0 3.0]");
		// The second /tree at the same spot fails, because a tree now stands there.
		has(c.run("A /tree"), "§7No tree can grow here.");
	}

	@Test
	void kickWithAndWithoutReason() throws Exception {
		Console c = Console.fresh();
		// The reason keeps its leading and trailing spaces in both messages.
		has(c.run("join A op", "join B", "A /kick B being rude"), "B was kicked:  being rude ", "Reason: §8 being rude ");
		// B joins again before each kick, since the previous kick took it offline.
		has(c.run("join B", "A /kick B"), "B was kicked: You were kicked from the server.", "§cwas kicked by §8A");
		has(c.run("join B", "console /kick B"), "B was kicked: You were kicked from the server.", "§cwas kicked by §8CONSOLE");
	}

	@Test
	void kickAllLeavesOperators() throws Exception {
		String out = Console.fresh().run("join A op", "join B", "join C op", "join D", "A /kickall", "A /list");
		// Only the operators A and C remain in the list.
		has(out, "B was kicked", "D was kicked", "[A] A\n[A] C\n");
		lacks(out, "C was kicked");
	}

	@Test
	void listNamesEveryoneOnline() throws Exception {
		has(Console.fresh().run("join A", "join B", "A /list"), "[A] §7Online Player: §f\n[A] A\n[A] B\n");
	}

	@Test
	void rulesShowSevenLines() throws Exception {
		String out = Console.fresh().run("join A", "A /rules");
		has(out, "§cRegeln", "[A] §77. Have fun!", "§c1/1");
		count(out, "[A] §7", 7);
	}

	@Test
	void broadcastReachesEveryone() throws Exception {
		String out = Console.fresh().run("join A op", "join B", "A /broadcast hello all", "A /broadcast solo");
		has(out, "[A] §8[§cBroadcast§8]§7 hello all", "[B] §8[§cBroadcast§8]§7 hello all", "[B] §8[§cBroadcast§8]§7 solo");
		has(Console.fresh().run("join A op", "A /broadcast"), "[A] " + PREFIX + "§7Use /broadcast");
	}
}
