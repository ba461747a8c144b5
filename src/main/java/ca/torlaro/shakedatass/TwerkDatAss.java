/*
 * Plugin entry point that makes sure config.yml exists in the data folder and replaces it with the
 * bundled copy when its configVer differs from ver, then registers the sneak listener.
 * loadResource copies a jar resource into the data folder, either only when the file is missing or
 * always when overwrite is set. It returns the file even if copying failed.
 */
package ca.torlaro.shakedatass;

import com.google.common.io.ByteStreams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class TwerkDatAss extends JavaPlugin {
	public double ver = 1.6;
	public static void main(final String args[]) {
		
	}
	/**
	 * The listener reads some settings through this field on every event, so it has to be
	 * reassigned after any reload.
	 */
	public FileConfiguration config = getConfig();
	public static File loadResource(final TwerkDatAss plugin, 
									final String resource, boolean overwrite) {
		final File folder = plugin.getDataFolder();
		
		if (!folder.exists()) {
			folder.mkdir();
		}
		
		final File resourceFile = new File(folder, resource);
		
		try {
			if (!resourceFile.exists()) {
				resourceFile.createNewFile();
				try (final InputStream in = plugin.getResource(resource);
					final OutputStream out = new FileOutputStream(resourceFile)) {
					ByteStreams.copy(in, out);
				}
			}else if (overwrite) {
				resourceFile.delete();
				resourceFile.createNewFile();
				//We write the file.
				try (final InputStream in = plugin.getResource(resource);
					final OutputStream out = new FileOutputStream(resourceFile)) {
					ByteStreams.copy(in, out);
				}catch (Exception e){e.printStackTrace();}
			}

		} catch (final Exception e) {
			e.printStackTrace();
		}
		return resourceFile;
	}
	@Override
	public void onEnable(){
		getLogger().info("[Developed by Alex Doe of ExampleDev.example]");
		getLogger().info("You can customize the default message strings in the config.yml file!");
		loadResource(this, "config.yml", false);
		getLogger().info("Configuration file interviewed...");
		// This is an exact double comparison, so a config stating 1.5 against ver 1.6 replaces the
		// file.
		if (getConfig().getDouble("configVer") != ver) {
			loadResource(this, "config.yml", true);
			getLogger().info("!!! WARNING::::: Configuration file has been overwritten due to a version mismatch."
					+ " Please reconfigure. (Config: " + getConfig().getString("configVer") + ", Plugin: " + ver + ")");
			// Reloading rereads the replaced file, and reassigning config afterwards points the
			// listener's field at the new values.
			reloadConfig();
			config = getConfig();
		}else {
    		getLogger().info("Configuration file left intact (Version matches)...");
		}
		getServer().getPluginManager().registerEvents(new Listenerr(this), this);
	}
	@Override
	public void onDisable() {
		getLogger().info("The plugin may of stopped, but I hope you'll keep on shakin' it.");
	}
}
