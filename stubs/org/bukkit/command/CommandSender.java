// Stand-in for Bukkit's CommandSender; as it is, the console, which has every permission.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender {
    private final String name;
    public final List<String> messages = new ArrayList<>();

    public CommandSender(final String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(final String message) {
        System.out.println("[to " + name + "] " + message);
        messages.add(message);
    }

    public boolean hasPermission(final String permission) {
        return true;
    }
}
