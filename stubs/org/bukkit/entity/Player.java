// Stand-in for Bukkit's Player, named as on an offline-mode server, with the permissions it was given.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender implements OfflinePlayer {
    public final Set<String> permissions = new HashSet<>();

    public Player(final String name) {
        super(name);
    }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + getName()).getBytes(StandardCharsets.UTF_8));
    }

    public boolean isOnline() {
        return Bukkit.getServer().getPlayer(getName()) == this;
    }

    public Player getPlayer() {
        return isOnline() ? this : null;
    }

    @Override
    public boolean hasPermission(final String permission) {
        // Only permissions added to this set count, unlike Bukkit, where operators and plugin.yml
        // defaults also grant them.
        return permissions.contains(permission);
    }

    public Location getLocation() {
        return new Location();
    }

    public void playSound(final Location location, final Sound sound, final float volume, final float pitch) {
        System.out.println("[sound for " + getName() + "] " + sound);
    }

    public boolean performCommand(final String command) {
        return Bukkit.dispatchCommand(this, command);
    }
}
