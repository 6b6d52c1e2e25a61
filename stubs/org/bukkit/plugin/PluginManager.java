// Stand-in for the Bukkit API (not served here): only what PlayerProfile calls.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	private final List<Listener> listeners = new ArrayList<>();

	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	/** Hands the event to every @EventHandler method whose one parameter accepts it. */
	public void callEvent(Object event) {
		for (Listener listener : listeners) {
			// Looks at public methods only, whereas Bukkit also calls declared non-public
			// handlers.
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
						&& method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (InvocationTargetException e) {
						// Rethrown here, whereas Bukkit logs the error and goes on.
						throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName(), e.getCause());
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
				}
			}
		}
	}
}
