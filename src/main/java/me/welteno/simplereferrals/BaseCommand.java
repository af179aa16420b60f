/*
 * Sends the help text kept in the config list simplereferrals-help to the sender, one message per
 * line, after putting the plugin.yml version in place of %version% and turning & color codes into
 * Minecraft colors.
 */
package me.welteno.simplereferrals;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;

public class BaseCommand implements CommandInterface {


    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        final PluginDescriptionFile pdf = SimpleReferrals.getInstance().getDescription();
        for (final String line : SimpleReferrals.getInstance().getConfig().getStringList("simplereferrals-help")) {
            final String replacedLine = line.replace("%version%", pdf.getVersion());
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', replacedLine));
        }
        return false;
    }
}
