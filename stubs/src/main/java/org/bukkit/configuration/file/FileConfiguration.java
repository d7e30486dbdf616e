package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in, not the real Bukkit API: a YAML config file. Values are kept nested as in the file
 * and found by dotted paths such as {@code message.vote}; defaults are kept apart.
 */
public class FileConfiguration {
	private final Map<String, Object> values;
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final Options options = new Options();

	public static class Options {
		private String header;
		private boolean copyDefaults;

		/** Written as "# " lines at the top of the file. */
		public Options header(String header) {
			this.header = header;
			return this;
		}

		/** On save, fill in the defaults of keys the file does not hold. */
		public Options copyDefaults(boolean copyDefaults) {
			this.copyDefaults = copyDefaults;
			return this;
		}
	}

	/** Reads the file; empty when there is none. */
	public FileConfiguration(File file) {
		Map<String, Object> loaded = null;
		if (file.exists()) {
			try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
				loaded = new Yaml().load(in);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		values = loaded != null ? loaded : new LinkedHashMap<>();
	}

	public Options options() {
		return options;
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	/** The value at the path, else its default, else null. */
	public String getString(String path) {
		Object value = values;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		if (value == null) {
			value = defaults.get(path);
		}
		return value == null ? null : value.toString();
	}

	@SuppressWarnings("unchecked")
	public void save(File file) {
		if (options.copyDefaults) {
			defaults.forEach((path, value) -> {
				Map<String, Object> section = values;
				String[] keys = path.split("\\.");
				for (int i = 0; i < keys.length - 1; i++) {
					section = (Map<String, Object>) section.computeIfAbsent(keys[i], k -> new LinkedHashMap<>());
				}
				section.putIfAbsent(keys[keys.length - 1], value);
			});
		}
		StringBuilder text = new StringBuilder();
		if (options.header != null) {
			for (String line : options.header.split("\n")) {
				text.append("# ").append(line).append('\n');
			}
		}
		DumperOptions dumper = new DumperOptions();
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		text.append(new Yaml(dumper).dump(values));
		try {
			file.getParentFile().mkdirs();
			Files.writeString(file.toPath(), text, StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
