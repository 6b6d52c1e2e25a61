// Stand-in for the Bukkit API (not served here): only what PlayerProfile calls.
package org.bukkit;

public enum Statistic {
	DAMAGE_DEALT, DEATHS, MOB_KILLS, PLAYER_KILLS
}
