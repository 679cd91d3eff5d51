// Stand-in for Bukkit's item stack.
package org.bukkit.inventory;

public class ItemStack {
	public final int id, amount;

	public ItemStack(int id, int amount) {
		this.id = id;
		this.amount = amount;
	}
}
