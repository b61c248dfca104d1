/* Stand-in for the Bukkit API, which no registry here serves: only the members this plug-in and the stand-in server call. */
package org.bukkit.configuration;

import java.util.List;

public interface ConfigurationSection {
	boolean contains(String path);
	boolean isSet(String path);
	void set(String path, Object value);
	String getString(String path);
	double getDouble(String path);
	List<String> getStringList(String path);
	ConfigurationSection getConfigurationSection(String path);
}
