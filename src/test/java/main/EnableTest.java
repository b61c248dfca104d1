/*
 * Checks what a start leaves behind: the enable banner, the four files from a first start, and the
 * prefix on replies. It also checks that edits to messages survive a restart made with new
 * Console(), and that stored gamemodes are reapplied at reload.
 */
package main;

import static main.Console.has;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

class EnableTest {

	@Test
	void firstStartWritesItsFilesAndBanner() throws Exception {
		String out = Console.fresh().run("join A op", "A /list", "show A", "world");
		// The list text spans lines: a header line, then each online name on its own line.
		has(out, "[EssentialsRecovered] activated", "[A] §7Online Player: §f\n[A] A\n", "A: online, world 0.0 64.0 0.0, SURVIVAL",
				"world: time 0, rain false");
		for (String file : new String[] { "config.yml", "messages.yml", "rules.yml", "userdata/A.yml" }) {
			assertTrue(new File("plugins/EssentialsRec", file).isFile(), file);
		}
	}

	@Test
	void firstStartRegistersPlayersAndRepliesWithThePrefix() throws Exception {
		has(Console.fresh().run("join A op", "A /sethome base", "A /home"), "[A] " + Console.PREFIX + "§7Home §bbase §7successfully set.",
				"[A] " + Console.PREFIX + "§7Homes: §f[base]");
	}

	@Test
	void editedMessagesAreKeptOnTheNextStart() throws Exception {
		Console.fresh();
		Path messages = Paths.get("plugins/EssentialsRec/messages.yml");
		// Rewrites the Prefix line in the file so the next Console start reads the edited text.
		String text = new String(Files.readAllBytes(messages), StandardCharsets.UTF_8).replaceFirst("Prefix: .*", "Prefix: '[Mine] '");
		Files.write(messages, text.getBytes(StandardCharsets.UTF_8));
		has(new Console().run("join A op", "A /heal"), "[A] [Mine] §7You were healed.");
	}

	@Test
	void playersOnlineAtEnableGetTheirStoredPreferences() throws Exception {
		Console c = Console.fresh();
		// Before the reload A still shows SURVIVAL. After it, A gets the stored CREATIVE and B the
		// ADVENTURE set by /gamemode 2 B.
		has(c.run("join A op", "join B", "A /gamemode 2 B", "show A"), "A: online, world 0.0 64.0 0.0, SURVIVAL");
		has(c.run("reload", "show A", "show B"), "A: online, world 0.0 64.0 0.0, CREATIVE", "B: online, world 0.0 64.0 0.0, ADVENTURE");
	}
}
