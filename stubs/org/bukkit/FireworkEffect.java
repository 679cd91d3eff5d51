// Stand-in for Bukkit's firework effect and its builder.
package org.bukkit;

public class FireworkEffect {
	public enum Type { BURST }

	boolean flicker, trail;
	Color[] colors, fades;
	Type type;
	/**
	 * Builder and effect are one object here; Bukkit builds a separate effect.
	 */
	public static FireworkEffect builder() { return new FireworkEffect(); }
	public FireworkEffect flicker(boolean flicker) { this.flicker = flicker; return this; }
	public FireworkEffect trail(boolean trail) { this.trail = trail; return this; }
	public FireworkEffect withColor(Color... colors) { this.colors = colors; return this; }
	public FireworkEffect withFade(Color... fades) { this.fades = fades; return this; }
	public FireworkEffect with(Type type) { this.type = type; return this; }
	public FireworkEffect build() { return this; }
}
