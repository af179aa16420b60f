/*
 * Enables the plugin: it stores itself for static lookup, writes the default config.yml if absent,
 * loads custom.yml and offline.yml from the data folder, and binds /refer, the simplereferrals
 * subcommands and the event listener. Other classes read the loaded files through getInstance and
 * the two getters, so these hold values only once onEnable has run.
 */
package me.welteno.simplereferrals;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class SimpleReferrals extends JavaPlugin {

    private static SimpleReferrals instance;
    public File customConfigFile;
    public File offlineConfigFile;
    private FileConfiguration customConfig;
    private FileConfiguration offlineConfig;

    public static SimpleReferrals getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        instance = this;
        saveDefaultConfig();
        customConfigFile = new File(getDataFolder(), "custom.yml");
        // A missing file loads as an empty configuration, so the first start needs neither data
        // file to exist.
        customConfig = YamlConfiguration.loadConfiguration(customConfigFile);
        offlineConfigFile = new File(getDataFolder(), "offline.yml");
        offlineConfig = YamlConfiguration.loadConfiguration(offlineConfigFile);
        getCommand("refer").setExecutor(new Refer());
        final CommandHandler handler = new CommandHandler();
        handler.register("simplereferrals", new BaseCommand());
        handler.register("reload", new Reload());
        handler.register("refer", new SimpleReferralsRefer());
        getCommand("simplereferrals").setExecutor(handler);
        getServer().getPluginManager().registerEvents(new Events(), this);
    }

    public FileConfiguration getCustomConfig() {
        return customConfig;
    }

    public FileConfiguration getOfflineConfig() {
        return offlineConfig;
    }
}
