/*
 * Holds the two permission nodes checked by the setfinish and joinevent commands.
 */
package VelbeRa;

import org.bukkit.permissions.Permission;

public class permission {
	
	public Permission setfinish = new Permission("win.setfinish");
	public Permission joinevent = new Permission("win.joinevent");

}
