// Stand-in for the Bukkit API (not served here): only what PlayerProfile calls.
package org.bukkit.inventory;

public interface InventoryHolder {
}
