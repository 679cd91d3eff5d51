// Stand-in for a player's inventory.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class Inventory {
	final String owner;
	final List<ItemStack> items = new ArrayList<ItemStack>();
	public Inventory(String owner) { this.owner = owner; }

	/**
	 * Keeps every stack as given; Bukkit merges stacks and returns leftovers.
	 */
	public void addItem(ItemStack... stacks) {
		for (ItemStack stack : stacks) {
			items.add(stack);
			System.out.println(owner + " gets " + stack.amount + " of item " + stack.id);
		}
	}
}
