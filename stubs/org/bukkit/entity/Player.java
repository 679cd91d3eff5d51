// Stand-in for a player on a Minecraft server.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.permissions.Permission;
import org.bukkit.util.Vector;

public class Player implements CommandSender {
	final String name;
	public boolean op;
	public final Set<String> permissions = new HashSet<String>();
	public Location location;
	public Block target;
	final Inventory inventory;
	Vector velocity;
	float fallDistance;
	final List<String> messages = new ArrayList<String>();

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
		inventory = new Inventory(name);
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[to " + name + "] " + message);
	}

	public boolean hasPermission(Permission permission) { return op || permissions.contains(permission.name); }
	public boolean isOp() { return op; }
	public String getName() { return name; }
	public World getWorld() { return location.getWorld(); }
	public Location getLocation() { return location; }
	/**
	 * Ignores both arguments and returns the last looked-at block, null if none; Bukkit traces the
	 * line of sight.
	 */
	public Block getTargetBlock(Set<?> transparent, int maxDistance) { return target; }
	public Inventory getInventory() { return inventory; }

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
		System.out.println(name + " launched with velocity " + velocity.x + "," + velocity.y + "," + velocity.z);
	}

	public void setFallDistance(float fallDistance) { this.fallDistance = fallDistance; }
}
