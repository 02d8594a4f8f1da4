/*
 * Receives CloudNet sub-channel messages on the proxy and runs the carried command as the proxy
 * console.
 */
package de.belvirel.cloudnetbungeecmd.bungee;

import de.dytanic.cloudnet.bridge.event.proxied.ProxiedSubChannelMessageEvent;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.event.EventHandler;

public class CloudChannelListener implements Listener {


    // Handles the "commandToBungee" message from all servers

    @EventHandler
    public void handleCloudMessage(final ProxiedSubChannelMessageEvent event) {
        if (event.getChannel().equals("CloudNetBungeeCmdBridge")) {

            if (event.getMessage().equals("commandToBungee")) {
                // The command runs with console rights, so the permission check happens only on
                // the Bukkit side, and the command text comes from the document's command key.
                ProxyServer.getInstance().getPluginManager().dispatchCommand(ProxyServer.getInstance().getConsole(), event.getDocument().getString("command"));
            }
        }
    }
}
