/*
 * Gate for /bungeecmd: when onlyConsole is off, any sender holding the configured permission may
 * relay a command; when it is on, only non-player senders may, and players get onlyConsoleMessage.
 */
package de.belvirel.cloudnetbungeecmd.bukkit;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BungeeCMDCommand implements CommandExecutor {

    private BukkitMain plugin;

    public BungeeCMDCommand(BukkitMain plugin){
        this.plugin = plugin;
        this.plugin.getCommand("bungeecmd").setExecutor(this);
    }


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Each branch reads only the messages ConfigManager loaded for the current onlyConsole
        // value, because the messages for the other mode stay null.
        if(ConfigManager.onlyConsole == false) {
            if (sender.hasPermission(ConfigManager.permission)) {
                if (args.length > 0) {
                    plugin.sendCmdToBungee(sender, args);
                } else {
                    sender.sendMessage(ConfigManager.incorrectUsage);
                }
            } else {
                sender.sendMessage(ConfigManager.noPerm);
            }
        } else if(!(sender instanceof Player)){
            if (args.length > 0) {
                plugin.sendCmdToBungee(sender, args);
            } else {
                sender.sendMessage(ConfigManager.incorrectUsage);
            }
        } else {
            sender.sendMessage(ConfigManager.onlyConsoleMessage);
        }
        // The method always returns true, so Bukkit never prints the plugin.yml usage text, and
        // usage errors are sent here by hand.
        return true;
    }
}
