// Stand-in for Bukkit's ServicesManager: the services, such as an economy, that one plug-in hands on to others.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

public class ServicesManager {
	public final Map<Class<?>, Object> providers = new HashMap<>();

	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return providers.containsKey(service) ? new RegisteredServiceProvider<>(service.cast(providers.get(service))) : null;
	}
}
