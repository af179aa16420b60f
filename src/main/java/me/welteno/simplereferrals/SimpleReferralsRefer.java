package me.welteno.simplereferrals;

import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SimpleReferralsRefer implements CommandInterface {

    @SuppressWarnings("deprecation")
	public boolean onCommand(final CommandSender sender, final Command cmd, final String commandLabel, final String[] args) throws IOException {
        // Non-player senders are turned away. Reruns /refer with no arguments, which prompts for
        // a name unless already redeemed.
        if (!(sender instanceof Player)) {
            return false;
        }
        final Player p = (Player) sender;
        p.performCommand("refer");

        return false;
    }

}
