// Stand-in for the Minecraft server's Bukkit API (see README): not a server, only what the Spawners plugin calls.
package org.bukkit.plugin;

import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private record Handler(Listener listener, Method method, JavaPlugin plugin) {
    }

    private final Map<Class<?>, List<Handler>> handlers = new HashMap<>();
    private final PrintStream out;

    public PluginManager(PrintStream out) {
        this.out = out;
    }

    // Each @EventHandler method, under the type of the event it takes
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                handlers.computeIfAbsent(method.getParameterTypes()[0], type -> new ArrayList<>())
                        .add(new Handler(listener, method, plugin));
            }
        }
    }

    // Calls every handler of the event's type; one that throws is logged, and the others still run
    public void callEvent(Object event) {
        for (Handler handler : handlers.getOrDefault(event.getClass(), List.of())) {
            try {
                handler.method().invoke(handler.listener(), event);
            } catch (ReflectiveOperationException e) {
                out.println("Could not pass event " + event.getClass().getSimpleName() + " to "
                        + handler.plugin().getName() + ": " + (e.getCause() == null ? e : e.getCause()));
            }
        }
    }
}
