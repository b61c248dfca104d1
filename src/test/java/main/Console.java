package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.StandInServer;

/** The stand-in server with the built plug-in, driven by console lines as stubs/start-server drives it. */
class Console {
	static final String PREFIX = "§8[§cEssentialsRec§8] ", NOPERM = "§cYou dont have the permission to do that.",
			NOTONLINE = "That player isnt online.";
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private final StandInServer server;

	/** A later start, in the server folder as the last one left it. */
	Console() throws Exception {
		PrintStream out = new PrintStream(printed, true, "UTF-8");
		System.setOut(out);
		server = new StandInServer(out);
		server.load(new URL(Console.class.getResource("/plugin.yml"), "."));
	}

	/** A first start, in an empty server folder. */
	static Console fresh() throws Exception {
		delete(new File("plugins"));
		return new Console();
	}

	private static void delete(File file) {
		File[] files = file.listFiles();
		if (files != null) for (File f : files) delete(f);
		file.delete();
	}

	/** Runs the lines and gives all that was printed since the last call. */
	String run(String... lines) {
		for (String line : lines) server.line(line);
		String out = new String(printed.toByteArray(), StandardCharsets.UTF_8);
		printed.reset();
		return out;
	}

	static void has(String out, String... parts) {
		for (String part : parts) assertTrue(out.contains(part), "no \"" + part + "\" in:\n" + out);
	}

	static void lacks(String out, String part) {
		assertTrue(!out.contains(part), "\"" + part + "\" in:\n" + out);
	}

	static void count(String out, String part, int times) {
		assertEquals(times, out.split(java.util.regex.Pattern.quote(part), -1).length - 1, part + " in:\n" + out);
	}
}
