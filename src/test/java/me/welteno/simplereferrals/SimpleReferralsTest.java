/*
 * Runs the plugin end to end on this project's org.bukkit Server: each test enables it over a
 * fresh temporary plugins folder and feeds it console lines, where "Name: command" runs as that
 * player. It then checks the collected messages and the YAML files under SimpleReferrals. Only
 * Alice is given simplereferrals.refer.
 */
package me.welteno.simplereferrals;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SimpleReferralsTest {

    @TempDir
    File plugins;
    Server server;
    Player alice;
    List<String> console;

    @BeforeEach
    void start() throws Exception {
        server = new Server(plugins);
        console = server.getConsoleSender().messages;
        alice = server.join("Alice");
        alice.permissions.add("simplereferrals.refer");
    }

    private File data(final String name) {
        return new File(plugins, "SimpleReferrals/" + name);
    }

    private boolean saved(final String file, final String name) {
        // Player UUIDs here depend only on the name, so this finds the key the plugin saved,
        // online or not.
        return YamlConfiguration.loadConfiguration(data(file)).contains("Users." + server.getOfflinePlayer(name).getUniqueId(), false);
    }

    private static String last(final CommandSender sender) {
        return sender.messages.get(sender.messages.size() - 1);
    }

    @Test
    void startLoadsDataFilesAndRegisters() throws Exception {
        assertTrue(data("config.yml").isFile());
        server.console("Alice: refer Carol");
        // A second start builds a new server over the same folder; Alice's refusal then shows
        // custom.yml was read back from disk.
        start();
        server.console("Alice: refer Bob");
        assertEquals("§cAlice, you already redeemed.", last(alice));
        server.join("Carol");
        // Carol's reward reaches the console on join, without a tick; give is no command of this
        // server, so it shows as unknown, which is how these tests see rewards.
        assertEquals(List.of("Unknown command: give Carol diamond 1"), console);
    }

    @Test
    void referOnlinePlayer() throws Exception {
        final Player bob = server.join("Bob");
        // Lookup ignores case, yet the reply uses the player's own name, Bob.
        server.console("Alice: refer bob");
        assertEquals("§aBob got the rewards.", last(alice));
        assertEquals(List.of("§aYou were named as a referrer!"), bob.messages);
        assertEquals(List.of("Unknown command: give Bob diamond 1"), console);
        assertTrue(saved("custom.yml", "Alice"));
    }

    @Test
    void referOfflinePlayer() throws Exception {
        server.console("Alice: refer Carol");
        assertEquals("§aCarol gets the rewards on joining.", last(alice));
        assertTrue(saved("custom.yml", "Alice"));
        assertTrue(saved("offline.yml", "Carol"));
    }

    @Test
    void offlineReferralRewardedOnJoin() throws Exception {
        server.console("Alice: refer Carol");
        final Player carol = server.join("Carol");
        // The pending entry is gone as soon as Carol joins, before any tick.
        assertFalse(saved("offline.yml", "Carol"));
        server.tick(80);
        assertTrue(carol.messages.contains("§aYou were named as a referrer!"));
        assertEquals(List.of("Unknown command: give Carol diamond 1"), console);
    }

    @Test
    void referRefusalsSaveNothing() throws Exception {
        final Player bob = server.join("Bob");
        server.console("Bob: refer Alice");
        assertEquals("§cBob, no permission.", last(bob));
        for (final String line : List.of("refer", "refer Bob x y", "refer aLICE")) {
            // No name, extra words, or Alice's own name in any case all get the usage line.
            alice.performCommand(line);
            assertEquals("§cAlice, name a player: /refer <name>", last(alice));
        }
        assertFalse(data("custom.yml").exists());
        server.console("Alice: refer Bob");
        server.console("Alice: refer Carol");
        // One referral per player: the second is refused and leaves offline.yml unwritten.
        assertEquals("§cAlice, you already redeemed.", last(alice));
        assertFalse(data("offline.yml").exists());
        assertEquals(1, console.size());
    }

    @Test
    void joinGreetingOnlyWhenEnabledAndNotRedeemed() throws Exception {
        server.console("Alice: refer Bob");
        final Player dave = server.join("Dave");
        // Dave joined at tick 0 with the greeting due at tick 80, so tick 79 shows nothing.
        server.tick(79);
        assertTrue(dave.messages.isEmpty());
        server.tick(1);
        assertEquals(List.of("§aWelcome! Were you invited? §e/refer <name>"), dave.messages);
        // Alice's greeting from her join in start also fell due at tick 80, but she had redeemed
        // by then, so she keeps only the referral reply.
        assertEquals(1, alice.messages.size());
        // Changed only in memory, with no reload, yet the next join already follows it.
        SimpleReferrals.getInstance().getConfig().set("enable-join-message", false);
        final Player erin = server.join("Erin");
        server.tick(80);
        assertTrue(erin.messages.isEmpty());
    }

    @Test
    void helpWithVersionInColour() throws Exception {
        server.console("simplereferrals");
        server.console("simplereferrals unknown");
        assertEquals("§6SimpleReferrals §7v1.0", console.get(0));
        // The unknown subcommand prints the same help, which the check assumes is two lines.
        assertEquals(console.subList(0, 2), console.subList(2, 4));
    }

    @Test
    void reloadNeedsPermissionAndReadsDisk() throws Exception {
        server.console("Alice: simplereferrals reload");
        assertEquals("§cAlice, no permission.", last(alice));
        final String config = Files.readString(data("config.yml").toPath());
        // The reload must read the edited file from disk, and & codes come out as § codes.
        Files.writeString(data("config.yml").toPath(), config.replace("&aConfigs reloaded.", "&bReloaded again."));
        server.console("simplereferrals reload");
        assertEquals("§bReloaded again.", console.get(0));
        assertTrue(data("custom.yml").exists());
    }

    @Test
    void referFromMenuAsksForName() throws Exception {
        server.console("Alice: simplereferrals refer");
        assertEquals("§cAlice, name a player: /refer <name>", last(alice));
    }
}
