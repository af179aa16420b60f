// Stand-in for Bukkit's Command and PluginCommand: a command of plugin.yml and the executor the plugin sets.
package org.bukkit.command;

public class Command {
    private CommandExecutor executor;

    public void setExecutor(final CommandExecutor executor) {
        this.executor = executor;
    }

    public boolean execute(final CommandSender sender, final String label, final String[] args) {
        return executor.onCommand(sender, this, label, args);
    }
}
