/*
 * Runs the plugin end to end: each test pipes command lines through the stub server's standard
 * input and compares the printed replies, where "Ran" marks a command that was not cancelled. The
 * config file on disk is shared between tests, so a test whose result depends on it writes or
 * deletes it first.
 */
package dqu.nocommands;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Server;

public class MainTest {
	private static final Path CONFIG = Path.of("plugins/NoCommands/config.yml");

	/**
	 * Standard input and output stay redirected after this returns; the varargs are the
	 * permissions the fake player holds.
	 */
	private static String run(String commands, String... permissions) throws Exception {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(commands.getBytes()));
		System.setOut(new PrintStream(output));
		Server.main(permissions);
		return output.toString();
	}

	public void testDefaults() throws Exception {
		Files.deleteIfExists(CONFIG);
		String output = run("/OP Steve\n/ver\n/pl\n/x:y\n/say 10:30\n/help\n");
		assert Files.exists(CONFIG) && output.equals("§cCommand blocked.\n§cVersion hidden.\n§cPlugins hidden.\n§cNo plugin: prefix.\nRan /say 10:30\nRan /help\n") : output;
	}

	public void testBypass() throws Exception {
		String output = run("/op\n/ver\n", "nocommands.bypass");
		assert output.equals("Ran /op\nRan /ver\n") : output;
	}

	public void testEditedConfig() throws Exception {
		Files.createDirectories(CONFIG.getParent());
		Files.writeString(CONFIG, "blocked-commands: []\nversion-blocked: false\nplugins-message: '&aNo'\n");
		String output = run("/op\n/ver\n/pl\n");
		assert output.equals("Ran /op\nRan /ver\n§aNo\n") : output;
	}
}
