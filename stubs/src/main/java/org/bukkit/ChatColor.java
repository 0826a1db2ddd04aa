// Stand-in for Bukkit chat colours.
package org.bukkit;

public class ChatColor {
	public static final String RED = "\u00a7c", AQUA = "\u00a7b";

	public static String translateAlternateColorCodes(char code, String text) {
		return text.replace(code, '\u00a7');
	}
}
