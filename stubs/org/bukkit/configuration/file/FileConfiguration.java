// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration extends HashMap<String, Object> {
	public boolean getBoolean(String key) { return Boolean.TRUE.equals(get(key)); }
	public String getString(String key) { return (String) get(key); }
	public FileConfiguration options() { return this; }
	/**
	 * Unlike Bukkit, copyDefaults is ignored here and sets nothing.
	 */
	public FileConfiguration copyDefaults(boolean copy) { return this; }

	public List<String> getStringList(String key) {
		return get(key) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of();
	}
}
