// Stand-in for Bukkit's PluginDescriptionFile: the plugin.yml the stand-in server reads.
package org.bukkit.plugin;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Set;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;

public class PluginDescriptionFile {
    private final YamlConfiguration yaml;

    public PluginDescriptionFile(final InputStream stream) {
        yaml = YamlConfiguration.loadConfiguration(new InputStreamReader(stream, StandardCharsets.UTF_8));
    }

    public String getName() {
        return yaml.getString("name");
    }

    public String getMain() {
        return yaml.getString("main");
    }

    public String getVersion() {
        return yaml.getString("version");
    }

    /**
     * Gives only the command names, unlike Bukkit, which maps each command to its settings.
     */
    public Set<String> getCommands() {
        return yaml.getConfigurationSection("commands").getKeys(false);
    }
}
