// Bukkit stand-in: no registry serves the real API
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private final String name = Bukkit.description.get("name").toString();
	private FileConfiguration config = read();
	private final Logger logger = new Logger(name, null) {
		public void info(String message) {
			System.out.println("[" + name + "] " + message);
		}
	};

	public FileConfiguration getConfig() {
		return config;
	}

	public void reloadConfig() {
		config = read();
	}

	/**
	 * Reads the data-folder file if present, else the bundled resource, without filling missing
	 * keys from bundled defaults as Bukkit does.
	 */
	private FileConfiguration read() {
		File file = new File(getDataFolder(), "config.yml");
		try (InputStream in = file.exists() ? new FileInputStream(file) : getResource("config.yml")) {
			return new FileConfiguration(new Yaml().load(in));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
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
