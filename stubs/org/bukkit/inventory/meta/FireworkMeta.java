// Stand-in for Bukkit's firework meta.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.FireworkEffect;

public class FireworkMeta {
	final List<FireworkEffect> effects = new ArrayList<FireworkEffect>();
	public int power;
	public void addEffect(FireworkEffect effect) { effects.add(effect); }
	/**
	 * No range check, unlike Bukkit.
	 */
	public void setPower(int power) { this.power = power; }
}
