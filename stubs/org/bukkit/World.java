// Stand-in for a Minecraft world.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;

public class World {
	final String name;
	public final List<Firework> fireworks = new ArrayList<Firework>();
	public World(String name) { this.name = name; }
	public String getName() { return name; }

	/**
	 * Ignores the type and always makes a Firework; Bukkit spawns the given type.
	 */
	public Firework spawnEntity(Location location, EntityType type) {
		Firework firework = new Firework(location);
		fireworks.add(firework);
		return firework;
	}
}
