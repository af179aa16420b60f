/*
 * Two join listeners share the plugin's offline and custom configs, and each sends its text 80
 * ticks after the join. One pays out rewards that Refer queued under Users.<uuid> in the offline
 * config for a referrer who was offline, running the reward commands at once and deleting the
 * entry. The other greets players whose UUID is not yet under Users in the custom config, that is,
 * players who have not redeemed a referral.
 */
package me.welteno.simplereferrals;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Events implements Listener {


    @SuppressWarnings("deprecation")
	@EventHandler
    public void join(PlayerJoinEvent event) {
        final Player p = event.getPlayer();
        // Runs 80 ticks after the join, which is four seconds at 20 ticks per second. The Users
        // entry is checked at join time, before it is removed below.
        final boolean flagged = SimpleReferrals.getInstance().getOfflineConfig().contains("Users." + p.getUniqueId(), false);
        Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(SimpleReferrals.getInstance(), () -> {
            if (flagged) {
                for (final String line : SimpleReferrals.getInstance().getConfig().getStringList("reward-message")) {
                    // Every & becomes §, not only those before a color code, so a literal & in the
                    // text turns into a section sign.
                    final String replacedLine = line.replace("&", "§");
                    p.sendMessage(replacedLine);
                    p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, 10.0f, 1.0f);
                }
            }
        },80L);
        // The entry is checked again here and is still present; the delayed task above only reads
        // the captured flag.
        if (SimpleReferrals.getInstance().getOfflineConfig().contains("Users." + p.getUniqueId(), false)) {
            for (final String command : SimpleReferrals.getInstance().getConfig().getStringList("reward-commands")) {
                final String replacedcmd = command.replace("%player%", p.getName());
                Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(),replacedcmd);
                // Clearing the entry stops the rewards from being paid a second time on the next
                // join, and the save below writes that to disk.
                SimpleReferrals.getInstance().getOfflineConfig().set("Users." + p.getUniqueId(), null);
            }
            try {
                SimpleReferrals.getInstance().getOfflineConfig().save(SimpleReferrals.getInstance().offlineConfigFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressWarnings("deprecation")
	@EventHandler
    public void greet(PlayerJoinEvent event) {
        final Player p = event.getPlayer();
        Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(SimpleReferrals.getInstance(), () -> {
            // Both conditions are read when the task runs, so a player who redeems within those
            // four seconds gets no join message.
            if (SimpleReferrals.getInstance().getConfig().getBoolean("enable-join-message") && !SimpleReferrals.getInstance().getCustomConfig().contains("Users." + p.getUniqueId(), false)) {
                for (final String line : SimpleReferrals.getInstance().getConfig().getStringList("join-message")) {
                    final String replacedLine = line.replace("&", "§");
                    p.getPlayer().sendMessage(replacedLine);
                    p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, 10.0f, 1.0f);
                }
            }
        },80L);
    }

}
