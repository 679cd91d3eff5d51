// Stand-in for Bukkit's colours.
package org.bukkit;

public enum Color {
	ORANGE, AQUA, GREEN, RED, SILVER, BLACK, BLUE, LIME, PURPLE
}
