/*
 * Plugin entry point. On enable it writes the bundled config.yml only if none exists, binds both
 * commands to executors and registers the move listener. It logs the configured "loaded" message
 * on enable and the "unloaded" message on disable.
 */
package VelbeRa;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin{

	YamlConfiguration f;
	public static String enable = "";
	public static String disable = "";
	
	public void onEnable() {
		
		File config = new File((getDataFolder() + File.separator + "config.yml"));
		if (!config.exists()) {
			saveDefaultConfig();
		}
		getConfig().options().copyDefaults(false);
		getCommand("setfinish").setExecutor(new Comando(this));
		getCommand("joinevent").setExecutor(new Comando(this));
		getServer().getPluginManager().registerEvents(new PlayerListeners(this), this);
		enable = getConfig().getString("loaded");
		getLogger().info(enable);
	}
	
	public void onDisable() {
		disable = getConfig().getString("unloaded");
		getLogger().info(disable);
	}
}
