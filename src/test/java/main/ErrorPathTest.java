/*
 * Runs a list of commands from one sender in a fresh Console with op A and plain B, then counts
 * one reply text. Every command must print that text exactly once: NoPerm for plain B, NotOnline
 * for the absent Z, the usage lead for wrong counts, and the players-only notice for the console.
 */
package main;

import static main.Console.NOPERM;
import static main.Console.NOTONLINE;
import static main.Console.count;
import static main.Console.lacks;

import org.junit.jupiter.api.Test;

/** The checks the jobs rest on, each command through its own branch. */
class ErrorPathTest {

	/**
	 * Prefixes each command with the sender name in place, so the caller's array changes. Both
	 * players have joined before the commands run.
	 */
	private static String each(String player, String... commands) throws Exception {
		Console c = Console.fresh();
		c.run("join A op", "join B");
		for (int i = 0; i < commands.length; i++) commands[i] = player + " " + commands[i];
		return c.run(commands);
	}

	@Test
	void plainPlayerWithoutPermissionGetsNoPerm() throws Exception {
		String[] commands = { "/heal", "/setspawn", "/gamemode 1", "/day", "/kick A", "/invsee A", "/broadcast hi", "/god", "/mute A",
				"/ci", "/kill A", "/tp A", "/socialspy", "/commandspy", "/tgchat", "/nick x", "/give 1", "/workbench", "/enderchest",
				"/burn A", "/tree", "/vanish", "/tempban A 1", "/setwarp w", "/warps" };
		// One NoPerm per command, so a command printing it twice or never changes the count.
		count(each("B", commands), NOPERM, commands.length);
	}

	@Test
	void offlineNameGetsNotOnline() throws Exception {
		String[] commands = { "/heal Z", "/gamemode 1 Z", "/kick Z", "/invsee Z", "/mute Z", "/ci Z", "/kill Z", "/tp Z",
				"/tp A Z", "/tp Z 1 2 3", "/msg Z hi", "/nick Z x", "/give 1 1 Z", "/enderchest Z", "/burn Z", "/tempban Z 1", "/ban Z" };
		count(each("A", commands), NOTONLINE, commands.length);
	}

	@Test
	void wrongArgumentCountGetsUsage() throws Exception {
		String[] commands = { "/setspawn x", "/spawn x", "/gamemode", "/kick", "/kickall x", "/rules x", "/invsee", "/broadcast",
				"/god x", "/mute", "/ci a b", "/afk x", "/kill", "/tp a b c d e", "/msg B", "/socialspy x", "/tgchat x", "/nick a b c",
				"/give", "/ban", "/unban", "/workbench x", "/enderchest a b", "/helpop", "/list x", "/burn", "/tree x", "/sethome",
				"/delhome", "/commandspy x", "/tempban B" };
		count(each("A", commands), "§7Use ", commands.length);
	}

	@Test
	void nonNumbersAreRefused() throws Exception {
		String out = each("A", "/give x", "/give 1 x", "/give 1 x B", "/tp 1 x 3", "/tp B 1 x 3", "/gamemode x", "/tempban B x");
		// Of the seven commands, the three /give forms get the number-id reply and the others get
		// their usage. None may kick anyone, so a bad minute count must not ban B.
		count(out, "Please type only number id’s.", 3);
		count(out, "§7Use /tp <name>", 2);
		count(out, "§7Use /gamemode", 1);
		count(out, "§7Use /tempban", 1);
		count(out, "was kicked", 0);
	}

	@Test
	void consoleGetsAReplyAndNoError() throws Exception {
		String[] playerOnly = { "/setspawn", "/spawn", "/day", "/god", "/enderchest", "/commandspy", "/socialspy", "/home", "/jail list jails",
				"/tree", "/kit", "/workbench", "/invsee A", "/vanish", "/afk", "/setwarp w", "/delwarp w", "/warps", "/warp w" };
		String out = each("console", playerOnly);
		count(out, "Only players can use that command.", playerOnly.length);
		// These forms act on the sender, so from the console they must fall back to a usage reply
		// with the prefix.
		String[] selfForms = { "/ci", "/give 1", "/nick x", "/gamemode 1", "/tp A", "/tp 1 2 3" };
		out += each("console", selfForms);
		count(out, "[console] " + Console.PREFIX + "§7Use ", selfForms.length);
		lacks(out, "error");
	}
}
