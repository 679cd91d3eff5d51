// Stand-in for a Minecraft server that loads the plug-in and plays typed input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final Map<String, Command> commands = new LinkedHashMap<String, Command>();
	final Map<String, Player> players = new LinkedHashMap<String, Player>();
	public final World world = new World("world");
	public final JavaPlugin plugin;
	final PluginManager pluginManager = new PluginManager();

	public Server(File pluginsFolder) throws Exception {
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put((String) name, new Command((String) name));
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
	}

	public PluginManager getPluginManager() { return pluginManager; }

	/**
	 * Handles one typed line: "<name> /<command> <args>" runs a command, where the name "console"
	 * means the console; otherwise "op|perm|look|move <player> …".
	 */
	public void run(String line) throws Exception {
		String[] w = line.trim().split("\\s+");
		if (w[1].startsWith("/")) {
			CommandSender sender = w[0].equals("console") ? m -> System.out.println("[to console] " + m) : player(w[0]);
			Command command = commands.get(w[1].substring(1));
			if (command == null) {
				sender.sendMessage("Unknown command " + w[1]);
			} else {
				// The boolean result is ignored; Bukkit prints the command's usage message when it
				// is false.
				command.executor.onCommand(sender, command, command.getName(), Arrays.copyOfRange(w, 2, w.length));
			}
			return;
		}
		Player p = player(w[1]);
		if (w[0].equals("op")) {
			p.op = true;
		} else if (w[0].equals("perm")) {
			p.permissions.add(w[2]);
		} else if (w[0].equals("look")) {
			p.target = location(w).getBlock();
		} else if (w[0].equals("move")) {
			p.location = location(w);
			pluginManager.callEvent(new PlayerMoveEvent(p));
		}
	}

	Player player(String name) {
		return players.computeIfAbsent(name, n -> new Player(n, new Location(world, 0, 64, 0)));
	}

	Location location(String[] w) {
		return new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
	}

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
		Server server = new Server(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				server.run(line);
			} catch (Exception e) {
				System.out.println(e);
			}
		}
		server.plugin.onDisable();
	}
}
