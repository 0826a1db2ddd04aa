// Stand-in for Bukkit's JavaPlugin, reading config.yml with SnakeYAML.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	public File dataFolder;
	private final Config config = new Config();

	public void onEnable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		dataFolder.mkdirs();
		try {
			if (!file.exists()) {
				Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Reads only the file on disk, unlike Bukkit, which also takes the jar's config.yml as
	 * defaults for missing keys.
	 */
	public void reloadConfig() {
		config.clear();
		try {
			config.putAll(new Yaml().<Map<String, Object>>load(Files.readString(new File(dataFolder, "config.yml").toPath())));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public Config getConfig() {
		return config;
	}

	/**
	 * Global logger here, unlike Bukkit's logger for each plug-in.
	 */
	public Logger getLogger() {
		return Logger.getGlobal();
	}

	public static class Config extends HashMap<String, Object> {
		public int getInt(String key) {
			return get(key) instanceof Number n ? n.intValue() : 0;
		}

		public boolean getBoolean(String key) {
			return Boolean.TRUE.equals(get(key));
		}

		public List<String> getStringList(String key) {
			return get(key) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of();
		}
	}
}
