// Stand-in for the Bukkit API (not served here): only what PlayerProfile calls.
package org.bukkit;

public enum Material {
	BARRIER, BOOK, DIAMOND_SWORD, DOUBLE_PLANT, GOLD_INGOT, SKULL_ITEM, STAINED_GLASS_PANE
}
