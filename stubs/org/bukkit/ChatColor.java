// Stand-in for the Bukkit API (not served here): only what PlayerProfile calls.
package org.bukkit;

public enum ChatColor {
	BLACK('0'), DARK_BLUE('1'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'),
	BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), RESET('r');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	/** The text without its colour codes. */
	public static String stripColor(String text) {
		// Drops § with any character after it, whereas Bukkit drops only valid codes.
		return text.replaceAll("\u00a7.", "");
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
