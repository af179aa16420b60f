/*
 * Handles /refer, by which a player names who referred them, once per player. A sender who already
 * has Users.<uuid> in the custom config is refused; otherwise the named referrer is rewarded. An
 * online referrer gets the reward messages and console reward commands at once, while for an
 * offline one Users.<referrerId> is written to the offline config for Events to pay out at their
 * next join. In both cases the sender's UUID is then saved as redeemed.
 */
package me.welteno.simplereferrals;

import java.io.IOException;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Listener;

public class Refer implements CommandExecutor, Listener {


    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        // Only the label refer is acted on; any other label falls through to the final return
        // without a message.
        if (commandLabel.equalsIgnoreCase("refer")) {
            if (!sender.hasPermission("simplereferrals.refer")) {
                final String message = (String) SimpleReferrals.getInstance().getConfig().get("no-permission");
                final String replaced = message.replace("&", "§").replace("%player%", sender.getName());
                sender.sendMessage(replaced);
                return false;
            }
            // The sender is looked up by name to reach its Player and UUID.
            final OfflinePlayer player = Bukkit.getServer().getOfflinePlayer(sender.getName());
            // The console is no player, so it has nothing to redeem with.
            if (player.getPlayer() == null) {
                return false;
            }
            final UUID uuid = player.getPlayer().getUniqueId();
            if (SimpleReferrals.getInstance().getCustomConfig().contains("Users." + uuid, false)) {
                final String message = (String) SimpleReferrals.getInstance().getConfig().get("already-redeemed");
                final String replaced = message.replace("&", "§").replace("%player%", player.getName());
                sender.sendMessage(replaced);
            } else {
                if (args.length == 0) {
                    final String message = (String) SimpleReferrals.getInstance().getConfig().get("enter-name");
                    final String replaced = message.replace("&", "§").replace("%player%", player.getName());
                    sender.sendMessage(replaced);
                    return false;
                }
                // One or two arguments pass; the second one is never read.
                if (args.length > 2) {
                    final String message = (String) SimpleReferrals.getInstance().getConfig().get("enter-name");
                    final String replaced = message.replace("&", "§").replace("%player%", player.getName());
                    sender.sendMessage(replaced);
                    return false;
                }
                // Self-referral is caught by comparing names case-insensitively, so /refer ALEX
                // from Alex is rejected with the same enter-name prompt.
                if (args[0].equalsIgnoreCase(sender.getName())) {
                    final String message = (String) SimpleReferrals.getInstance().getConfig().get("enter-name");
                    final String replaced = message.replace("&", "§").replace("%player%", player.getName());
                    sender.sendMessage(replaced);
                    return false;
                }
                final OfflinePlayer referrer = Bukkit.getServer().getOfflinePlayer(args[0]);
                // The referrer's rewards wait in the offline config, and the sender is marked
                // redeemed; both files are saved here.
                if (!referrer.isOnline()) {
                    final String message = (String) SimpleReferrals.getInstance().getConfig().get("offline-given-rewards");
                    final String replaced = message.replace("&", "§").replace("%player%", referrer.getName());
                    sender.sendMessage(replaced);
                    SimpleReferrals.getInstance().getCustomConfig().set("Users." + uuid, "redeemed");
                    final UUID referrerId = referrer.getUniqueId();

                    SimpleReferrals.getInstance().getOfflineConfig().set("Users." + referrerId, "offline");
                    try {
                        SimpleReferrals.getInstance().getCustomConfig().save(SimpleReferrals.getInstance().customConfigFile);
                        SimpleReferrals.getInstance().getOfflineConfig().save(SimpleReferrals.getInstance().offlineConfigFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Returning here skips the shared redeemed write below, which this branch has
                    // already done.
                    return false;
                } else {
                    // An online referrer is rewarded straight away, with %player% in the message
                    // and in each reward command replaced by their name; with reward-commands
                    // holding give %player% diamond, /refer Sam runs give Sam diamond from the
                    // console.
                    final String message = (String) SimpleReferrals.getInstance().getConfig().get("online-given-rewards");
                    final String replaced = message.replace("&", "§").replace("%player%", referrer.getName());
                    sender.sendMessage(replaced);
                    for (final String line : SimpleReferrals.getInstance().getConfig().getStringList("reward-message")) {
                        final String replacedLine = line.replace("&", "§");
                        referrer.getPlayer().sendMessage(replacedLine);
                        referrer.getPlayer().playSound(referrer.getPlayer().getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, 10.0f, 1.0f);

                    }
                    for (final String command : SimpleReferrals.getInstance().getConfig().getStringList("reward-commands")) {
                        final String replacedcmd = command.replace("%player%", referrer.getName());
                        Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), replacedcmd);
                    }
                }
                // Reached only from the online branch, after the rewards ran; the save makes a
                // later /refer from this player hit the already-redeemed message.
                SimpleReferrals.getInstance().getCustomConfig().set("Users." + uuid, "redeemed");
                try {
                    SimpleReferrals.getInstance().getCustomConfig().save(SimpleReferrals.getInstance().customConfigFile);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }
}
