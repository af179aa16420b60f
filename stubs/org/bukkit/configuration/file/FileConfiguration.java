// Stand-in for Bukkit's FileConfiguration: hands every call to the yamlconfiguration package.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Offers only these few accessors, unlike Bukkit, where FileConfiguration is an abstract class
 * with many more.
 */
public class FileConfiguration {
    private final org.bspfsystems.yamlconfiguration.file.FileConfiguration yaml;

    FileConfiguration(final org.bspfsystems.yamlconfiguration.file.FileConfiguration yaml) {
        this.yaml = yaml;
    }

    public Object get(final String path) {
        return yaml.get(path);
    }

    public List<String> getStringList(final String path) {
        return yaml.getStringList(path);
    }

    public boolean getBoolean(final String path) {
        return yaml.getBoolean(path);
    }

    public boolean contains(final String path, final boolean ignoreDefault) {
        return yaml.contains(path, ignoreDefault);
    }

    public void set(final String path, final Object value) {
        yaml.set(path, value);
    }

    public void save(final File file) throws IOException {
        yaml.save(file);
    }
}
