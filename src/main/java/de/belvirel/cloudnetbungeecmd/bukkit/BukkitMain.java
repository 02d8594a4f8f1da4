/*
 * Bukkit-side entry point: enabling loads the config into ConfigManager's static fields and
 * registers the bungeecmd executor, and sendCmdToBungee relays a command to every proxy over a
 * CloudNet sub-channel.
 */
package de.belvirel.cloudnetbungeecmd.bukkit;

import de.dytanic.cloudnet.api.CloudAPI;
import de.dytanic.cloudnet.lib.utility.document.Document;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitMain extends JavaPlugin {

    public void onEnable()
    {
        PluginDescriptionFile pdf = this.getDescription();
        new ConfigManager().loadConfig();
        new BungeeCMDCommand(this);
        System.out.print("Enabled " + pdf.getName() + " v" + pdf.getVersion() + " by " + pdf.getAuthors());
    }

    /**
     * Sends a command from sender to all Bungee Servers
     * @param sender
     * @param args
     */
    public void sendCmdToBungee(CommandSender sender, String[] args){
        // The channel and message names must match the checks in CloudChannelListener; args
        // {"alert","hi"} become the command "alert hi".
        CloudAPI.getInstance().sendCustomSubProxyMessage("CloudNetBungeeCmdBridge", "commandToBungee", new Document("command", String.join(" ", args)));
        sender.sendMessage(ConfigManager.sentToBungee.replace("%command%", "/"+String.join(" ", args)));
    }
}
