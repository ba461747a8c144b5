// Bukkit stand-in: no registry serves the real API
package org.bukkit.configuration.file;

import java.util.Map;
import java.util.Objects;

public class FileConfiguration {
	/**
	 * Looks up literal keys only; Bukkit also resolves dotted section paths.
	 */
	private final Map<?, ?> values;

	public FileConfiguration(Map<?, ?> values) {
		this.values = values;
	}

	public double getDouble(String path) {
		return values.get(path) instanceof Number ? ((Number) values.get(path)).doubleValue() : 0;
	}

	public String getString(String path) {
		return Objects.toString(values.get(path), null);
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(values.get(path));
	}
}
