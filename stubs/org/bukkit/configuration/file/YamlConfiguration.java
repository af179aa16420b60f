// Stand-in for Bukkit's YamlConfiguration: loading is handed to the yamlconfiguration package.
package org.bukkit.configuration.file;

import java.io.File;

public final class YamlConfiguration {
    public static FileConfiguration loadConfiguration(final File file) {
        return new FileConfiguration(org.bspfsystems.yamlconfiguration.file.YamlConfiguration.loadConfiguration(file));
    }
}
