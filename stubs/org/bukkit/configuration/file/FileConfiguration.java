// Stand-in for the Bukkit API (not served here): only what PlayerProfile calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/** Dotted paths are nested sections. */
public abstract class FileConfiguration {
	protected final Map<String, Object> root = new LinkedHashMap<>();

	public Object get(String path) {
		Object node = root;
		for (String key : path.split("\\.")) {
			if (!(node instanceof Map)) {
				return null;
			}
			node = ((Map<?, ?>) node).get(key);
		}
		// Sections come back as Maps, not as ConfigurationSections as in Bukkit.
		return node;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		Map<String, Object> section = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			Object child = section.get(keys[i]);
			if (!(child instanceof Map)) {
				section.put(keys[i], child = new LinkedHashMap<String, Object>());
			}
			section = (Map<String, Object>) child;
		}
		// A null value is stored, whereas Bukkit removes the key.
		section.put(keys[keys.length - 1], value);
	}

	public abstract void save(File file) throws IOException;
}
