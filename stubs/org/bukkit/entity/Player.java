// Bukkit stand-in: no registry serves the real API
package org.bukkit.entity;

import org.bukkit.Sound;

public class Player {
	private final String name;

	public Player(String name) {
		this.name = name;
	}

	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
	}

	public String getDisplayName() {
		return name;
	}

	/**
	 * Returns the name, unlike Bukkit, which returns a Location.
	 */
	public String getLocation() {
		return name;
	}

	public Player getWorld() {
		return this;
	}

	public void playSound(String location, Sound sound, float volume, float pitch) {
		System.out.println("[sound] " + sound + " at " + location);
	}
}
