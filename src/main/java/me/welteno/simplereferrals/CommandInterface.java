/*
 * Contract for a subcommand handler, whose declared IOException and SQLException let file or
 * database failures pass up to the caller.
 */
package me.welteno.simplereferrals;

import java.io.IOException;
import java.sql.SQLException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public interface CommandInterface {
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) throws IOException, SQLException;
}
