// Stand-in for CloudNet's CloudAPI: plays the cloud for the proxy in this process.
package de.dytanic.cloudnet.api;

import de.dytanic.cloudnet.bridge.event.proxied.ProxiedSubChannelMessageEvent;
import de.dytanic.cloudnet.lib.utility.document.Document;
import net.md_5.bungee.api.ProxyServer;

public class CloudAPI {

    public static CloudAPI getInstance() {
        return new CloudAPI();
    }

    public void sendCustomSubProxyMessage(String channel, String message, Document document) {
        ProxyServer.getInstance().getPluginManager().callEvent(new ProxiedSubChannelMessageEvent(channel, message, document));
    }
}
