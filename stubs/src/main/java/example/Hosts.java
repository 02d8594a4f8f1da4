// Example playing the hosts around the built jar: a BungeeCord proxy, a Bukkit server and (by CloudAPI) the cloud.
package example;

import static org.mockito.Mockito.*;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.logging.Logger;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.plugin.Command;
import net.md_5.bungee.api.plugin.PluginManager;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Hosts {

    public static final List<String> printed = new ArrayList<>();

    static void print(String line) {
        System.out.println(line);
        printed.add(line);
    }

    public static ProxyServer startProxy() {
        ProxyServer proxy = mock(ProxyServer.class, RETURNS_MOCKS);
        when(proxy.getLogger()).thenReturn(Logger.getLogger("Proxy"));
        when(proxy.getConsole()).thenReturn(mock(net.md_5.bungee.api.CommandSender.class));
        PluginManager pluginManager = new PluginManager(proxy);
        when(proxy.getPluginManager()).thenReturn(pluginManager);
        ProxyServer.setInstance(proxy);
        // This alert only prints who ran it and its words, whereas BungeeCord's alert broadcasts
        // the message to players.
        pluginManager.registerCommand(null, new Command("alert") {
            @Override
            public void execute(net.md_5.bungee.api.CommandSender sender, String[] words) {
                print("Proxy: " + (sender == proxy.getConsole() ? "console" : sender) + " runs: alert " + String.join(" ", words));
            }
        });
        return proxy;
    }

    // A line typed on the Bukkit server by the console, or by a player where it starts with '/'.
    public static String type(JavaPlugin server, String line) {
        printed.clear();
        boolean player = line.startsWith("/");
        String[] words = line.substring(player ? 1 : 0).split(" +");
        PluginCommand command = server.getCommand(words[0]);
        Class<? extends CommandSender> type = player ? Player.class : CommandSender.class;
        CommandSender sender = mock(type, invocation -> {
            // Only the console holds permissions here, and every other call is printed with its
            // first argument; Bukkit's senders answer from their real permissions.
            if (invocation.getMethod().getName().equals("hasPermission")) {
                return !player;
            }
            print((player ? "Player" : "Console") + " gets: " + invocation.getArgument(0));
            return null;
        });
        if (command == null) {
            print("Unknown command: " + words[0]);
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
        return printed.toString();
    }

    public static void main(String[] args) throws Exception {
        File jar = new File(args[0]);
        PluginManager proxy = startProxy().getPluginManager();
        proxy.detectPlugins(jar.getParentFile());
        proxy.loadPlugins();
        proxy.enablePlugins();

        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()});
        String main = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml")).getMain();
        JavaPlugin server = (JavaPlugin) loader.loadClass(main).newInstance();
        server.onEnable();
        System.out.println();

        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            type(server, in.nextLine());
        }
    }
}
