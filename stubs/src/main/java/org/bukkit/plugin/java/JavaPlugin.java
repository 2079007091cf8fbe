// Stand-in for the Minecraft server's Bukkit API (see README): not a server, only what the Spawners plugin calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
    private Server server;
    private String name;
    private File dataFolder;
    private URLClassLoader loader;
    private FileConfiguration config;

    // As a server loads a plugin: plugin.yml from the jar (or classes folder), its main class, its commands; then onEnable
    public static JavaPlugin load(Server server, File jar, File serverFolder) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[]{jar.toURI().toURL()}, JavaPlugin.class.getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main"))
                .getDeclaredConstructor().newInstance();
        plugin.server = server;
        plugin.name = (String) description.get("name");
        plugin.dataFolder = new File(serverFolder, "plugins/" + plugin.name);
        plugin.loader = loader;
        // Only each command's name is registered; Bukkit also applies the aliases and permission
        // given in plugin.yml.
        if (description.get("commands") instanceof Map<?, ?> commands) {
            for (Object command : commands.keySet()) {
                server.register(new PluginCommand((String) command));
            }
        }
        server.getOut().println("Enabling " + plugin.name + " v" + description.get("version"));
        plugin.onEnable();
        return plugin;
    }

    public void onEnable() {
    }

    /**
     * Nothing in this console ever calls onDisable, whereas a server calls it when the plugin is
     * disabled or the server stops.
     */
    public void onDisable() {
    }

    public String getName() {
        return name;
    }

    public Server getServer() {
        return server;
    }

    public PluginCommand getCommand(String name) {
        return server.getPluginCommand(name);
    }

    // plugins/<name>/config.yml, with the jar's config.yml as its defaults
    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        File file = new File(dataFolder, "config.yml");
        try (InputStream defaults = getResource("config.yml");
             InputStream in = file.exists() ? new FileInputStream(file) : null) {
            config = new FileConfiguration(in, new FileConfiguration(defaults, null));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (!file.exists()) {
            try (InputStream in = getResource("config.yml")) {
                dataFolder.mkdirs();
                Files.copy(in, file.toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    private InputStream getResource(String filename) throws IOException {
        URL url = loader.findResource(filename);
        return url == null ? null : url.openStream();
    }
}
