/*
 * Routes the simplereferrals command to handlers kept by name; SimpleReferrals fills the map at
 * enable, before any command arrives.
 */
package me.welteno.simplereferrals;

import java.io.IOException;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

// Runs the subcommand that the first argument names, else the help registered as simplereferrals.
public class CommandHandler implements CommandExecutor {

    private final Map<String, CommandInterface> commands = new HashMap<>();

    public void register(final String name, final CommandInterface cmd) {
        commands.put(name, cmd);
    }

    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        // No argument or an unknown first word falls back to the help: [] and [unknown] reach it,
        // while [reload] reaches Reload.
        final CommandInterface sub = commands.getOrDefault(args.length == 0 ? "simplereferrals" : args[0], commands.get("simplereferrals"));
        try {
            // args goes on whole, so a subcommand sees its own name at index 0.
            return sub.onCommand(sender, cmd, commandLabel, args);
        } catch (IOException | SQLException e) {
            e.printStackTrace();
        }
        return false;
    }
}
