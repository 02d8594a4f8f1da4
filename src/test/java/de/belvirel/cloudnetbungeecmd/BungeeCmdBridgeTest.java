/*
 * Runs both halves of the bridge in one JVM and judges them mostly by what Hosts prints: enable()
 * mocks the proxy, enables the proxy plugin on it and then the Bukkit plugin, and each test types
 * lines through Hosts.type. The single BukkitMain, ConfigManager's static config and Hosts.printed
 * are shared by all tests, so changed config values are reloaded and put back.
 */
package de.belvirel.cloudnetbungeecmd;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import java.nio.file.Files;

import de.belvirel.cloudnetbungeecmd.bukkit.BukkitMain;
import de.belvirel.cloudnetbungeecmd.bukkit.ConfigManager;
import de.belvirel.cloudnetbungeecmd.bungee.BungeeMain;
import de.dytanic.cloudnet.api.CloudAPI;
import de.dytanic.cloudnet.lib.utility.document.Document;
import example.Hosts;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.plugin.PluginDescription;
import org.junit.jupiter.api.*;

class BungeeCmdBridgeTest {

    static final BukkitMain plugin = new BukkitMain();

    @BeforeAll
    static void enable() {
        // Deleted first so onEnable writes a fresh default file for the first test to read.
        ConfigManager.configfile.delete();
        ProxyServer proxy = Hosts.startProxy();
        // Plugin() refuses a class outside BungeeCord's loader: run the real onEnable on a mock.
        BungeeMain bungee = mock(BungeeMain.class, CALLS_REAL_METHODS);
        // A mock built this way never ran BungeeCord's plugin setup, so getProxy and
        // getDescription are stubbed to return the mocked proxy and an empty description.
        doReturn(proxy).when(bungee).getProxy();
        doReturn(new PluginDescription()).when(bungee).getDescription();
        bungee.onEnable();
        plugin.onEnable();
    }

    static String type(String line) {
        return Hosts.type(plugin, line);
    }

    static String written() throws Exception {
        return new String(Files.readAllBytes(ConfigManager.configfile.toPath()), "UTF-8");
    }

    @Test
    void enableWritesDefaultsAndRegistersCommand() throws Exception {
        assertTrue(written().startsWith("# Plugin made by Example Author\nConfig:\n  onlyConsole: true\n"));
        assertEquals("[Console gets: §cYou have to use: §7/bcmd <Bungeecord Command>]", type("bcmd"));
    }

    @Test
    void consoleCommandRunsOnProxyAsItsConsole() {
        // Hosts prints 'console' only when the sender is proxy.getConsole(), so this shows the
        // proxy ran alert as its own console.
        assertEquals("[Proxy: console runs: alert Hi, Console gets: §7The command /alert Hi has been sent to all Proxy servers!]",
                type("bungeecmd alert Hi"));
    }

    @Test
    void configHoldsPlayersBack() {
        assertTrue(type("/bungeecmd alert x").startsWith("[Player gets: §cThis command is not for players"));
        ConfigManager.cfg.set("Config.onlyConsole", false);
        // Reloading copies the changed value into ConfigManager's static fields, so players now
        // reach the permission check, which Hosts always answers false for them.
        new ConfigManager().loadConfig();
        assertEquals("[Player gets: §cYou don't have permission to execute this Command!]", type("/bungeecmd alert x"));
        assertTrue(type("sendbungeecmd alert y").startsWith("[Proxy: console runs: alert y"));
        ConfigManager.cfg.set("Config.onlyConsole", true);
        new ConfigManager().loadConfig();
    }

    @Test
    void otherChannelsAndMessagesRunNothing() {
        // Cleared here because these calls skip type(), which clears the list itself.
        Hosts.printed.clear();
        CloudAPI.getInstance().sendCustomSubProxyMessage("Other", "commandToBungee", new Document("command", "alert x"));
        CloudAPI.getInstance().sendCustomSubProxyMessage("CloudNetBungeeCmdBridge", "other", new Document("command", "alert x"));
        assertTrue(Hosts.printed.isEmpty());
    }

    @Test
    void missingKeyFallsBackToDefaultAndIsWrittenBack() throws Exception {
        ConfigManager.cfg.set("Config.sentToBungee", null);
        new ConfigManager().saveConfig();
        // Loading finds the key missing, falls back to the default and saves it; the file keeps
        // '&' while the loaded value holds '§'.
        new ConfigManager().loadConfig();
        assertTrue(ConfigManager.sentToBungee.startsWith("§7The command %command%"));
        assertTrue(written().contains("sentToBungee: '&7The command %command%"));
    }
}
