/*
 * Handles the reload subcommand for senders with simplereferrals.reload. It first writes the
 * in-memory custom config, which holds the redeemed players, to its file, then rereads the main
 * config so later messages, including the configs-reloaded reply sent here, use the new text.
 */
package me.welteno.simplereferrals;

import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class Reload implements CommandInterface {


    public boolean onCommand(final CommandSender sender, final Command cmd, final String commandLabel, final String[] args) throws IOException {
        if (!sender.hasPermission("simplereferrals.reload")) {
            final String message = (String) SimpleReferrals.getInstance().getConfig().get("no-permission");
            final String replaced = message.replace("&", "§").replace("%player%", sender.getName());
            sender.sendMessage(replaced);
            return false;
        }
        // Saving first keeps redemptions made since startup in the file.
        SimpleReferrals.getInstance().getCustomConfig().save(SimpleReferrals.getInstance().customConfigFile);
        SimpleReferrals.getInstance().reloadConfig();
        final String message = (String) SimpleReferrals.getInstance().getConfig().get("configs-reloaded");
        final String replaced = message.replace("&", "§").replace("%player%", sender.getName());
        sender.sendMessage(replaced);
        return false;

    }

}
