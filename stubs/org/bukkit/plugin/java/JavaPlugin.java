// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private final Path file = Path.of("plugins/NoCommands/config.yml");
	private final Server server = new Server();

	public Server getServer() { return server; }
	public Logger getLogger() { return Logger.getLogger("NoCommands"); }
	public void onEnable() {}
	public void onDisable() {}

	/**
	 * Unlike Bukkit, which caches the config, each call here rereads the file into a new object.
	 */
	public FileConfiguration getConfig() {
		FileConfiguration config = new FileConfiguration();
		config.putAll(new Yaml().load(getClass().getResourceAsStream("/config.yml")));
		try {
			if (Files.exists(file)) config.putAll(new Yaml().load(Files.readString(file)));
		} catch (IOException e) {
			throw new IOError(e);
		}
		return config;
	}

	public void saveDefaultConfig() {
		try {
			Files.createDirectories(file.getParent());
			if (Files.notExists(file)) Files.copy(getClass().getResourceAsStream("/config.yml"), file);
		} catch (IOException e) {
			throw new IOError(e);
		}
	}
}
