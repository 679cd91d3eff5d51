// Stand-in for a firework entity.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.meta.FireworkMeta;

public class Firework {
	final Location location;
	public FireworkMeta meta = new FireworkMeta();
	public Firework(Location location) { this.location = location; }
	/**
	 * Returns the live meta; Bukkit returns a copy.
	 */
	public FireworkMeta getFireworkMeta() { return meta; }

	public void setFireworkMeta(FireworkMeta meta) {
		this.meta = meta;
		System.out.println("Firework at " + location.getBlockX() + "," + location.getBlockY() + "," + location.getBlockZ() + " with power " + meta.power);
	}
}
