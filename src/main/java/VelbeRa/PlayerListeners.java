/*
 * Watches each move made by a player in the participant list and compares the block under their
 * feet with the finish stored in block.yml. When a non-op participant reaches it, they get the
 * prize item and a message, five fireworks go off around them, and they are launched upward. The
 * win also clears every participant, tells all online players, and blanks the event fields in the
 * file, so the finish no longer matches. A participant who is an op and stands on the finish is
 * only sent the OPError message.
 */
package VelbeRa;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.block.BlockFace;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.util.Vector;

public class PlayerListeners implements Listener {
	
	main plugin;
	YamlConfiguration f;
	/**
	 * Points at the command class's static list; it is reassigned on every move, so it is never a
	 * separate copy.
	 */
	ArrayList<Player>inevent;
	
	public static String colorize(final String Message) {
		return Message.replaceAll("&([a-z0-9])", "§$1");
	}
	
	/**
	 * Rebuilt from config.yml on each win, so placeholders hold that winner's name and event.
	 */
	public static String playerwin = "";
	public static String winannouncement = "";
	public static String operror = "";
	
	public PlayerListeners (main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler(priority = EventPriority.LOW)
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		this.inevent = Comando.inevent;
		// Players not in the event are skipped before any file is read.
		if (this.inevent.contains(p)) {
			if (!p.isOp()) {
				File block = new File((plugin.getDataFolder() + File.separator + "block.yml"));
				if (block.exists()) {
					// The file is reloaded on each qualifying move, so a new finish set by the
					// command takes effect at once.
					f = YamlConfiguration.loadConfiguration(new File((plugin.getDataFolder() + File.separator + "block.yml")));
					String loc = f.getString("event.location");
					// The block below the player's feet gives the key. A player at 10.4, 65.0,
					// -2.7 in "world" stands in block 10,65,-3, so the block below is
					// "world,10,64,-3".
					String loc1 = p.getWorld().getName()+","+p.getLocation().getBlock().getRelative(BlockFace.DOWN).getX()+","+p.getLocation().getBlock().getRelative(BlockFace.DOWN).getY()+","+p.getLocation().getBlock().getRelative(BlockFace.DOWN).getZ();
					String en = f.getString("event.name");
					// After a win the location is blanked to "", so later moves go no further
					// here.
					if (!f.getString("event.location").isEmpty()) {
						if (loc.equals(loc1)) {
							// "%p" becomes the player's name and "%e" the event name.
							playerwin = colorize(this.plugin.getConfig().getString("PlayerWin")).replace("%p", p.getName()).replace("%e", en);
							winannouncement = colorize(this.plugin.getConfig().getString("WinAnnouncement")).replace("%p", p.getName()).replace("%e", en);
							// Uses the numeric item type ID and amount stored by setfinish.
							ItemStack i = new ItemStack(f.getInt("event.prize.ID"), f.getInt("event.prize.quantity"));
							// Fireworks are spawned at the player's block and at its east, north,
							// south and west neighbours.
							Firework fw = (Firework) p.getWorld().spawnEntity(p.getLocation(), EntityType.FIREWORK);
							FireworkMeta fwm = fw.getFireworkMeta();
							Firework fw1 = (Firework) p.getWorld().spawnEntity(p.getLocation().getBlock().getRelative(BlockFace.EAST).getLocation(), EntityType.FIREWORK);
							FireworkMeta fwm1 = fw1.getFireworkMeta();
							Firework fw2 = (Firework) p.getWorld().spawnEntity(p.getLocation().getBlock().getRelative(BlockFace.NORTH).getLocation(), EntityType.FIREWORK);
							FireworkMeta fwm2 = fw2.getFireworkMeta();
							Firework fw3 = (Firework) p.getWorld().spawnEntity(p.getLocation().getBlock().getRelative(BlockFace.SOUTH).getLocation(), EntityType.FIREWORK);
							FireworkMeta fwm3 = fw3.getFireworkMeta();
							Firework fw4 = (Firework) p.getWorld().spawnEntity(p.getLocation().getBlock().getRelative(BlockFace.WEST).getLocation(), EntityType.FIREWORK);
							FireworkMeta fwm4 = fw4.getFireworkMeta();
							// All five fireworks share one effect.
							FireworkEffect effect = FireworkEffect.builder().flicker(true).withColor(Color.ORANGE, Color.AQUA, Color.GREEN, Color.RED, Color.SILVER).withFade(Color.BLACK, Color.BLUE, Color.LIME, Color.PURPLE).with(FireworkEffect.Type.BURST).trail(true).build();
							fwm.addEffect(effect);
							// Power sets flight time: 1 at the centre, 5 east and north, 2 south
							// and west.
							fwm.setPower(1);
							fw.setFireworkMeta(fwm);
							fwm1.addEffect(effect);
							fwm1.setPower(5);
							fw1.setFireworkMeta(fwm1);
							fwm2.addEffect(effect);
							fwm2.setPower(5);
							fw2.setFireworkMeta(fwm2);
							fwm3.addEffect(effect);
							fwm3.setPower(2);
							fw3.setFireworkMeta(fwm3);
							fwm4.addEffect(effect);
							fwm4.setPower(2);
							fw4.setFireworkMeta(fwm4);
							p.sendMessage(playerwin);
							p.getInventory().addItem(i);
							// An upward speed of 3 launches the winner. The -80 fall distance must
							// be used up before the landing counts as a real fall.
							p.setVelocity(new Vector(0 ,3, 0));
							p.setFallDistance(-80f);
							// Clearing all participants ends the event for everyone, so only one
							// player wins.
							inevent.clear();
							for (Player pl : Bukkit.getOnlinePlayers()) {
								pl.sendMessage(winannouncement);
							}
							// Blank fields make joinevent report no active event.
							f.set("event.location", "");
							f.set("event.name", "");
							f.set("event.prize.quantity", "");
							f.set("event.prize.ID", "");
							try {
								f.save(block);
							} catch (Exception e1) {
								e1.printStackTrace();
								p.sendMessage(ChatColor.RED + "X");
							}
						}
					}
				}
			}else{
				// Op participants standing on the finish only get a message; nothing is changed or
				// awarded.
				File block = new File((plugin.getDataFolder() + File.separator + "block.yml"));
				if (block.exists()) {
					f = YamlConfiguration.loadConfiguration(new File((plugin.getDataFolder() + File.separator + "block.yml")));
					String loc = f.getString("event.location");
					String loc1 = p.getWorld().getName()+","+p.getLocation().getBlock().getRelative(BlockFace.DOWN).getX()+","+p.getLocation().getBlock().getRelative(BlockFace.DOWN).getY()+","+p.getLocation().getBlock().getRelative(BlockFace.DOWN).getZ();
					if (loc.equals(loc1)) {
						operror = colorize(this.plugin.getConfig().getString("OPError"));
						p.sendMessage(operror);
					}
				}
			}
		}
	}

}
