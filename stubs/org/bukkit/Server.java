// Stand-in for the Bukkit server: runs the plugin on typed commands.
package org.bukkit;

import dqu.nocommands.Main;
import java.util.*;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final List<Listener> listeners = new ArrayList<>();

	public Server getPluginManager() { return this; }
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	public static void main(String[] permissions) throws Exception {
		JavaPlugin plugin = new Main();
		plugin.onEnable();
		Scanner input = new Scanner(System.in);
		while (input.hasNextLine()) {
			var event = new PlayerCommandPreprocessEvent(Set.of(permissions)::contains, input.nextLine());
			// Unlike Bukkit, every @EventHandler method gets this event, whatever its parameter
			// type or priority.
			for (Listener listener : plugin.getServer().listeners)
				for (var method : listener.getClass().getMethods())
					if (method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, event);
			if (!event.isCancelled()) System.out.println("Ran " + event.getMessage());
		}
		plugin.onDisable();
	}
}
