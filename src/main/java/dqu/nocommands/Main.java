/*
 * Bukkit plugin that cancels player commands on configured lists. On enable it loads the
 * blocked-command list once. Each command event is then checked against that list, the fixed
 * version and plugin-list aliases, and finally any namespaced command, stopping at the first match
 * and sending that category's color-translated message. Players with the bypass permission skip
 * every check.
 */
package dqu.nocommands;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	public FileConfiguration config = getConfig();
    
    public List<String> blocked = null;
    
    /**
     * Set true only when blocking is enabled and the loaded list is non-empty; it gates the list
     * loop in the event handler.
     */
    public boolean be = false;
    
    public void onEnable() {
    	this.getServer().getPluginManager().registerEvents(this, this);
    	
    	// Defaults are applied before getCmds reads the blocked keys.
    	config.options().copyDefaults(true);
        saveDefaultConfig();
        
        getCmds();
        
        getLogger().info("Plugin has been enabled!");
    }
    
    public void onDisable() {
    	getLogger().info("Plugin has been disabled!");
    }
    
    public void getCmds() {
    	// The blocked list is captured only here, while the other switches and messages are read
    	// from config on every event.
    	if (!config.getBoolean("blocked-enabled")) return;
    	this.blocked = config.getStringList("blocked-commands");
    	
    	if (this.blocked.isEmpty() || this.blocked == null) {
    		getLogger().info("There are no blocked commands...");
    		return;
    	}
    	
    	this.be = true;
    }
    
    @EventHandler
    public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent e) {
    	String msg = e.getMessage();
    	Player p = e.getPlayer();
    	
    	if (p.hasPermission("nocommands.bypass")) return;
    	
    	// BLOCKED COMMANDS
    	if (this.be) {
    		for (String c : blocked) {
    			if (isCommand(msg, c)) {
    				e.setCancelled(true);
    				String reply = config.getString("blocked-message");
    				reply = ChatColor.translateAlternateColorCodes('&', reply);
    				p.sendMessage(reply);
    				
    				return;
    			}
    		}
    	}
    	
    	// VERSION BLOCKED
    	if (config.getBoolean("version-blocked")) {
    		if (isCommand(msg, "ver") || isCommand(msg, "version") || isCommand(msg, "about") || isCommand(msg, "icanhasbukkit")
    				        || isCommand(msg, "bukkit:ver") || isCommand(msg, "bukkit:version") || isCommand(msg, "bukkit:about") ||
    						isCommand(msg, "bukkit:icanhasbukkit")) {
    			e.setCancelled(true);
    			String reply = config.getString("version-message");
				reply = ChatColor.translateAlternateColorCodes('&', reply);
				p.sendMessage(reply);
				return;
    		}
    	}
    	
    	// PLUGINS BLOCKED
    	if (config.getBoolean("plugins-blocked")) {
    		if (isCommand(msg, "pl") || isCommand(msg, "plugins") ||
    		    isCommand(msg, "bukkit:plugins") || isCommand(msg, "bukkit:pl")) {
    			e.setCancelled(true);
    			String reply = config.getString("plugins-message");
				reply = ChatColor.translateAlternateColorCodes('&', reply);
				p.sendMessage(reply);
				return;
    		}
    	}
    	
    	// COLON BLOCKED
    	if (config.getBoolean("colon-blocked")) {
    		// Only the first word is checked, so "/essentials:kill" is cancelled but "/say a:b" is
    		// not.
    		if (msg.split(" ")[0].contains(":") && msg.startsWith("/")) {
    			e.setCancelled(true);
    			String reply = config.getString("colon-message");
				reply = ChatColor.translateAlternateColorCodes('&', reply);
				p.sendMessage(reply);
				return;
    		}
    	}
    }
    
    /**
     * Case-insensitive match on the whole trimmed message or on the command plus a space, so with
     * "pl", "/PL" and "/pl x" match but "/plugins" does not.
     */
    private static boolean isCommand(String msg, String cmd) {
    	String m = msg.trim();
    	String c = "/" + cmd;
    	return m.equalsIgnoreCase(c) || m.regionMatches(true, 0, c + " ", 0, c.length() + 1);
    }
    
}
