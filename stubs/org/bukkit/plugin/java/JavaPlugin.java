// Bukkit stand-in: no registry serves the real API
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private final String name = Bukkit.description.get("name").toString();
	private final FileConfiguration config = new FileConfiguration(Bukkit.config);
	private final Logger logger = new Logger(name, null) {
		public void info(String message) {
			System.out.println("[" + name + "] " + message);
		}
	};

	public FileConfiguration getConfig() {
		return config;
	}

	public File getDataFolder() {
		return new File("plugins", name);
	}

	public InputStream getResource(String name) {
		return getClass().getClassLoader().getResourceAsStream(name);
	}

	public Logger getLogger() {
		return logger;
	}

	public Bukkit getServer() {
		return new Bukkit();
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
