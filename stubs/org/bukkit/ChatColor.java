// Stand-in for Bukkit's chat colours.
package org.bukkit;

public enum ChatColor {
	RED('c'), GREEN('a'), GOLD('6'), DARK_RED('4');

	final char code;
	ChatColor(char code) { this.code = code; }
	public String toString() { return "§" + code; }
}
