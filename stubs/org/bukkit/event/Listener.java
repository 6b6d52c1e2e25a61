// Stand-in for the Bukkit API (not served here): only what PlayerProfile calls.
package org.bukkit.event;

public interface Listener {
}
