// Stand-in for the Minecraft server's Bukkit API (see README): not a server, only what the Spawners plugin calls.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

// A YAML document read with SnakeYAML; a path missing here is looked up in the defaults
public class FileConfiguration {
    private final Object root;
    private final FileConfiguration defaults;

    public FileConfiguration(InputStream yaml, FileConfiguration defaults) {
        this.root = yaml == null ? null : new Yaml().load(yaml);
        this.defaults = defaults;
    }

    // A dotted path, such as "recipes.spawner.TopLeft"
    public Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            value = value instanceof Map<?, ?> map ? map.get(key) : null;
        }
        return value == null && defaults != null ? defaults.get(path) : value;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        if (get(path) instanceof List<?> values) {
            for (Object value : values) {
                list.add(String.valueOf(value));
            }
        }
        return list;
    }
}
