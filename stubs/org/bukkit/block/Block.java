// Stand-in for Bukkit's block.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.World;

public class Block {
	final World world;
	final int x, y, z;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Location getLocation() { return new Location(world, x, y, z); }
	public Block getRelative(BlockFace face) { return new Block(world, x + face.x, y + face.y, z + face.z); }
	public int getX() { return x; }
	public int getY() { return y; }
	public int getZ() { return z; }
}
