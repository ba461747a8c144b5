// Bukkit stand-in: no registry serves the real API
package org.bukkit;

public enum Sound {
	FIREWORK_LAUNCH, FIZZ
}
