/*
 * Checks chat features through a fresh Console: mute, afk, private messages, social and command
 * spying, the chat-name toggle with the colour permission, and helpop delivery. Each printed line
 * starts with its recipient in brackets, so "[B]" means B received it.
 */
package main;

import static main.Console.PREFIX;
import static main.Console.count;
import static main.Console.has;
import static main.Console.lacks;

import org.junit.jupiter.api.Test;

class ChatTest {

	@Test
	void muteBlocksChatUntilMutedAgain() throws Exception {
		Console c = Console.fresh();
		String out = c.run("join A op", "join B", "A /mute B", "B hey");
		has(out, "[B] " + PREFIX + "§7You were muted by §bA", "[B] " + PREFIX + "§cYou are muted.");
		// The muted line must reach nobody, shown by the absence of the formatted chat text.
		lacks(out, "B: §fhey");
		// A second /mute on the same player unmutes, so B's next line reaches A.
		has(c.run("A /mute B", "B hey"), "successfully unmuted", "[A] B: §fhey");
		// From the console, the muted notice names the sender CONSOLE.
		has(c.run("console /mute B", "B hey"), "[console] " + PREFIX + "§7You have §bB §7successfully muted.", "You were muted by §bCONSOLE",
				"[B] " + PREFIX + "§cYou are muted.");
	}

	@Test
	void afkEndsWhenMovingOrChatting() throws Exception {
		Console c = Console.fresh();
		has(c.run("join A", "join B", "A /afk"), "[B] " + PREFIX + "§7The player §bA §7is now afk.");
		has(c.run("move A 1 64 1"), "[B] " + PREFIX + "§7The player §bA §7is back.");
		// Running /afk twice turns it off by command, which also sends the back notice.
		has(c.run("A /afk", "A /afk"), "[B] " + PREFIX + "§7The player §bA §7is back.");
		// Ending afk by chatting uses "The Player" with a capital P, unlike the move and toggle
		// paths.
		String out = c.run("A /afk", "A hi", "A hi");
		has(out, "[B] " + PREFIX + "§7The Player §bA §7is back.");
		// The count of two pins how many back notices the two chat lines produce together.
		count(out, "is back", 2);
	}

	@Test
	void msgReachesBothSides() throws Exception {
		has(Console.fresh().run("join A", "join B", "A /msg B hi there", "console /msg B psst"), "[B] §7[§bA§7->§bme§7]§8 hi there ",
				"[A] §7[§bme§7->§bB§7]§8 hi there ", "[B] §7[§bCONSOLE§7->§bme§7]§8 psst ", "[console] §7[§bme§7->§bB§7]§8 psst ");
	}

	@Test
	void socialSpyReadsOthersMessages() throws Exception {
		Console c = Console.fresh();
		c.run("join A", "join B", "join S op");
		has(c.run("S /socialspy", "A /msg B psst"), "[S] " + PREFIX + "§7Now you can read all messages.",
				"[S] §7{§c§lSocialSpy§f§7} §7>>§b A§7->§bB psst");
		// A second /socialspy turns it off, so the next message shows no spy line.
		lacks(c.run("S /socialspy", "A /msg B psst"), "SocialSpy");
	}

	@Test
	void commandSpySeesEveryCommand() throws Exception {
		Console c = Console.fresh();
		c.run("join A", "join S op");
		has(c.run("S /commandspy", "A /list"), "§7Now you can see all commands.", "[S] §7{§c§lCommandSpy§f§7} §7>>§b A§7: §b/list");
		c.run("S /commandspy");
		lacks(c.run("A /list"), "CommandSpy");
	}

	@Test
	void spiesAfterAnOfflineSpyStillSeeCommands() throws Exception {
		Console c = Console.fresh();
		// A spies on both and then quits, while C keeps command spy. B's /msg must still reach C's
		// spy line and C's inbox with no error from the offline spy.
		c.run("join A op", "join B", "join C op", "A /socialspy", "A /commandspy", "C /commandspy", "quit A");
		String out = c.run("B /msg C hi");
		has(out, "[C] §7{§c§lCommandSpy§f§7} §7>>§b B§7: §b/msg C hi", "[C] §7[§bB§7->§bme§7]§8 hi");
		lacks(out, "Error");
	}

	@Test
	void tgchatTogglesNamesAndColoursNeedPermission() throws Exception {
		Console c = Console.fresh();
		// Without EssentialsRec.color.chat the & codes stay as typed; after the perm line they
		// become § codes.
		has(c.run("join A op", "join B", "B &chi"), "[A] B: §f&chi");
		has(c.run("perm B EssentialsRec.color.chat", "B &chi"), "[A] B: §f§chi");
		// The first /tgchat drops the "B: " name from chat lines, and the second brings it back.
		has(c.run("A /tgchat", "B plain"), "chat names were successfully deleted", "[A] plain");
		has(c.run("A /tgchat", "B named"), "[A] B: §fnamed");
	}

	@Test
	void helpopReachesOnlyReceivers() throws Exception {
		String out = Console.fresh().run("join A", "join B", "join C", "perm C EssentialsRec.helpop.recieve", "A /helpop help");
		has(out, "[C] §8A §f-> §7[§cHelpop§7] §f>> §b help ");
		// Exactly one Helpop line means only C, the holder of EssentialsRec.helpop.recieve, got
		// the message.
		count(out, "Helpop", 1);
	}
}
