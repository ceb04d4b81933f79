// Stand-in for Bukkit's JavaPlugin: a plug-in's commands, and its config.yml kept in its data folder.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	public File dataFolder;
	private FileConfiguration config;

	public void onEnable() {
	}

	public PluginCommand getCommand(String name) {
		return Bukkit.getServer().commands.get(name);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration();
			File file = new File(dataFolder, "config.yml");
			try (InputStream defaults = getClass().getClassLoader().getResourceAsStream("config.yml");
					InputStream saved = file.exists() ? new FileInputStream(file) : null) {
				// Defaults from the jar are merged into the values, so saveConfig writes them too.
				// Bukkit keeps them apart as defaults unless copyDefaults is set.
				load(defaults);
				load(saved);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	private void load(InputStream in) {
		Map<String, Object> values = in == null ? null : new Yaml().load(in);
		if (values != null) {
			config.values.putAll(values);
		}
	}

	public void saveConfig() {
		dataFolder.mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new OutputStreamWriter(new FileOutputStream(new File(dataFolder, "config.yml")), "UTF-8")) {
			new Yaml(options).dump(getConfig().values, out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
