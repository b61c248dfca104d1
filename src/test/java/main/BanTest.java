/*
 * Drives /ban, /unban and /tempban through a fresh Console and checks the printed lines. A ban
 * kicks at once and again at each later join. A ban without a reason uses the permanent wording.
 * An unban lets the player back, and a tempban lasts exactly its minutes.
 */
package main;

import static main.Console.count;
import static main.Console.has;
import static main.Console.lacks;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

class BanTest {

	@Test
	void bannedPlayerIsKickedAtJoinSilently() throws Exception {
		Console c = Console.fresh();
		has(c.run("join A op", "join B", "A /ban B cheating"), "B was kicked: You have been banned for:  cheating ",
				"[A] §7The Player §cB §7was banned for §c cheating §7.");
		String out = c.run("join B");
		has(out, "B was kicked: You have been banned for:  cheating ");
		// Without "[A]" in the output, the kick at rejoin is not announced to the online player.
		lacks(out, "[A]");
	}

	@Test
	void banWithoutReasonIsPermanent() throws Exception {
		Console c = Console.fresh();
		has(c.run("join A op", "join B", "A /ban B"), "B was kicked: You have been banned from the server", "banned permanently");
		has(c.run("join B"), "B was kicked: You have been banned from the Server");
	}

	@Test
	void unbanLetsThePlayerJoinAgain() throws Exception {
		Console c = Console.fresh();
		c.run("join A op", "join B", "A /ban B");
		has(c.run("A /unban B", "join B"), "You have the player §bB §7successfully unbanned.", "[A] §eB joined the game.");
		// A path-like name and an unknown name must each get the not-found reply, and config.yml
		// must gain no banned entry.
		count(c.run("A /unban ../config", "A /unban Nobody"), "§7was not found.", 2);
		lacks(new String(Files.readAllBytes(Paths.get("plugins/EssentialsRec/config.yml")), "UTF-8"), "banned");
	}

	@Test
	void tempbanIsLiftedWhenTheMinutesHavePassed() throws Exception {
		Console c = Console.fresh();
		has(c.run("join A op", "join B", "A /tempban B 2 griefing"), "B was kicked: You have been banned for:  griefing ",
				"[A] §7The Player §cB §7was banned for §c2 minutes");
		// With 2 minutes, a wait of 119 seconds is one short, so B is still kicked; one more
		// second lifts the ban.
		has(c.run("wait 119", "join B"), "B was kicked");
		has(c.run("wait 1", "join B"), "[A] §eB joined the game.");
	}
}
