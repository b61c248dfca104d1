/* Stand-in for the Bukkit API, which no registry here serves: only the members this plug-in and the stand-in server call. */
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Values by dotted path ("Jails.name.x"); a nested section is a MemorySection of its own. */
public class MemorySection implements ConfigurationSection {
	private final Map<String, Object> map = new LinkedHashMap<String, Object>();

	/** The section that holds the last key of the path, made along the way when create is set. */
	private MemorySection holder(String path, boolean create) {
		MemorySection section = this;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1 && section != null; i++) {
			Object next = section.map.get(keys[i]);
			if (!(next instanceof MemorySection) && create) {
				next = new MemorySection();
				section.map.put(keys[i], next);
			}
			section = next instanceof MemorySection ? (MemorySection) next : null;
		}
		return section;
	}

	private static String last(String path) { return path.substring(path.lastIndexOf('.') + 1); }

	private Object get(String path) {
		MemorySection section = holder(path, false);
		return section == null ? null : section.map.get(last(path));
	}

	public void set(String path, Object value) {
		if (value == null) {
			MemorySection section = holder(path, false);
			if (section != null) section.map.remove(last(path));
		} else {
			holder(path, true).map.put(last(path), value);
		}
	}

	public boolean contains(String path) { return get(path) != null; }
	public boolean isSet(String path) { return get(path) != null; }

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<String>();
		Object value = get(path);
		if (value instanceof List) {
			for (Object item : (List<?>) value) {
				if (item != null) list.add(item.toString());
			}
		}
		return list;
	}

	/** Fills this section from nested maps, as a YAML parser gives them. */
	protected void load(Map<?, ?> values) {
		for (Map.Entry<?, ?> entry : values.entrySet()) {
			Object value = entry.getValue();
			if (value instanceof Map) {
				MemorySection section = new MemorySection();
				section.load((Map<?, ?>) value);
				value = section;
			}
			if (value != null) map.put(String.valueOf(entry.getKey()), value);
		}
	}

	/** The values as nested maps, for a YAML writer. */
	protected Map<String, Object> toMap() {
		Map<String, Object> values = new LinkedHashMap<String, Object>();
		for (Map.Entry<String, Object> entry : map.entrySet()) {
			Object value = entry.getValue();
			values.put(entry.getKey(), value instanceof MemorySection ? ((MemorySection) value).toMap() : value);
		}
		return values;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
	}
}
