// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    private final Map<String, Object> values;
    private final FileConfiguration defaults;

    public FileConfiguration(InputStream in, FileConfiguration defaults) {
        try (in) {
            Map<String, Object> loaded = in == null ? null : new Yaml().load(in);
            values = loaded == null ? new LinkedHashMap<>() : loaded;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        this.defaults = defaults;
    }

    public FileConfiguration options() {
        return this;
    }

    public void copyDefaults(boolean copy) {
        if (copy) {
            copy(defaults.values, values);
        }
    }

    private static void copy(Map<String, Object> from, Map<String, Object> to) {
        from.forEach((key, value) -> {
            if (value instanceof Map) {
                copy((Map<String, Object>) value, (Map<String, Object>) to.computeIfAbsent(key, k -> new LinkedHashMap<>()));
            } else {
                to.putIfAbsent(key, value);
            }
        });
    }

    private Object get(String path) {
        Object value = values;
        for (String key : path.split("\\.")) {
            // Reads only this file's own values: Bukkit falls back to the defaults for an unset
            // path, but here defaults count only after copyDefaults(true) has copied them in.
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value;
    }

    public boolean isSet(String path) {
        return get(path) != null;
    }

    public boolean getBoolean(String path) {
        Object value = get(path);
        return value instanceof Boolean && (Boolean) value;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public void set(String path, Object value) {
        Map<String, Object> section = values;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            section = (Map<String, Object>) section.computeIfAbsent(keys[i], k -> new LinkedHashMap<>());
        }
        section.put(keys[keys.length - 1], value);
    }

    public void save(File file) {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        try {
            Files.writeString(file.toPath(), new Yaml(options).dump(values));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
