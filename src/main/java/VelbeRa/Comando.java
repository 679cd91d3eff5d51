/*
 * Handles two commands. setfinish saves one event to block.yml in the plugin's data folder: its
 * name, the block the player is looking at as the finish, and a prize item ID and quantity.
 * joinevent adds the caller to the static participant list, but only while block.yml names an
 * event. The move listener reads that list, and after a win it clears the list and blanks the
 * file, which ends the event.
 */
package VelbeRa;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Comando implements CommandExecutor{


	main plugin;
	YamlConfiguration f;
	/**
	 * Shared by every instance of this class and read by the move listener, so both command
	 * executors and the listener see the same participants.
	 */
	public static ArrayList<Player>inevent = new ArrayList<Player>();
	

	/**
	 * Turns "&" plus a lowercase letter or digit into a section-sign colour code, so "&aHi"
	 * becomes "§aHi"; uppercase codes such as "&A" are left unchanged.
	 */
	public static String colorize(final String Message) {
		return Message.replaceAll("&([a-z0-9])", "§$1");	
	}
	public static String error = "";
	public static String noperm = "";
	public static String setted = "";
	public static String noargs = "";
	public static final String arg0 = "";
	
	public Comando(main plugin) {
		this.plugin = plugin;
	}
	public boolean onCommand(CommandSender s, Command cmd, String l,
			String[] a) {
		Player p = s instanceof Player ? (Player) s : null;
		if(cmd.getName().equalsIgnoreCase("setfinish")){
			// Messages are read again from config.yml on each setfinish call.
			error = colorize(this.plugin.getConfig().getString("Error"));
			noperm = colorize(this.plugin.getConfig().getString("NoPerm"));
			setted = colorize(this.plugin.getConfig().getString("Setted"));
			noargs = colorize(this.plugin.getConfig().getString("NoArgs"));
			if (!(s instanceof Player)){
				s.sendMessage("You are not a player!");
			}else{
				if(p.hasPermission(new permission().setfinish)){
					// Expects exactly name, ID and quantity, so "/setfinish Race 264 5" stores
					// name Race, ID 264 and quantity 5.
					if(a.length == 3){
						int m;
						int q;
						
						// Both numbers are checked before any state is written, so "abc" as an ID
						// ends the command with nothing saved.
						try {
							 Integer.parseInt(a[1]);
							 Integer.parseInt(a[2]);
						} catch (NumberFormatException e) {
							p.sendMessage(ChatColor.RED + "This is not a valid ID");
							return false;
						}
						m = Integer.parseInt(a[1]);
						q = Integer.parseInt(a[2]);
						// Takes the block in the player's line of sight, up to 10 blocks away.
						Block b = p.getTargetBlock(null, 10);
						int x = b.getLocation().getBlockX();
						int y = b.getLocation().getBlockY();
						int z = b.getLocation().getBlockZ();
						// Must use the same "world,x,y,z" layout that the move listener builds,
						// because the finish is detected by plain string equality.
						String loc = b.getLocation().getWorld().getName()+","+x+","+y+","+z;
						String en = a[0];
						File block = new File((plugin.getDataFolder() + File.separator + "block.yml"));
						// If the file can't be created, the error is reported and the code still
						// goes on to load and save.
						if (!block.exists()){
							try {
								block.createNewFile();
							} catch (IOException e) {
								e.printStackTrace();
								p.sendMessage(error);
							}
						}
						// Each call overwrites the single event in the file, so only one event
						// exists at a time.
						f = YamlConfiguration.loadConfiguration(new File((plugin.getDataFolder() + File.separator + "block.yml")));
						f.set("event.name", en);
						f.set("event.location", loc);
						f.set("event.prize.ID", m);
						f.set("event.prize.quantity", q);
						try {
							f.save(block);
						} catch (Exception e) {
							e.printStackTrace();
							p.sendMessage(error);
						}
						p.sendMessage(setted);
					}else{
						p.sendMessage(noargs);
					}
				}else{
					p.sendMessage(noperm);
				}
			}
			return true;
		}else{
			if (cmd.getName().equalsIgnoreCase("joinevent")) {
				// Console senders and players without permission get no reply.
				if (p != null && p.hasPermission(new permission().joinevent)) {
					File block = new File((plugin.getDataFolder() + File.separator + "block.yml"));
					if (block.exists()) {
						f = YamlConfiguration.loadConfiguration(new File((plugin.getDataFolder() + File.separator + "block.yml")));
						String eventname = f.getString("event.name");
						// An empty name means the listener has already blanked the event after a
						// win.
						if (!eventname.equals("")) {
							// The check keeps a player from being listed twice.
							if (!inevent.contains(p)){
								inevent.add(p);
								p.sendMessage(ChatColor.GREEN+"You joined sucesfully "+ChatColor.GOLD+eventname+ChatColor.GREEN+" event!");
							}else{
								p.sendMessage(ChatColor.RED + "You already are in " + ChatColor.DARK_RED + eventname + ChatColor.RED + " event!");
							}
						}else{
							p.sendMessage(ChatColor.RED+"It looks like there aren't active events right now");
						}
					}else{
						p.sendMessage(ChatColor.RED+"It looks like there aren't active events right now");
					}
				}
			}
		}
		return false;
	}

}
