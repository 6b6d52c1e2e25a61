// Stand-in for the Bukkit API (not served here): only what PlayerProfile calls.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}
