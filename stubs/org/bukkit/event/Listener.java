// Bukkit stand-in: no registry serves the real API
package org.bukkit.event;

public interface Listener {
}
