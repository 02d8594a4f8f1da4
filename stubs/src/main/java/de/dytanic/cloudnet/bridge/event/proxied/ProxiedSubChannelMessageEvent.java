// Stand-in for CloudNet's ProxiedSubChannelMessageEvent.
package de.dytanic.cloudnet.bridge.event.proxied;

import de.dytanic.cloudnet.lib.utility.document.Document;
import net.md_5.bungee.api.plugin.Event;

public class ProxiedSubChannelMessageEvent extends Event {

    private final String channel;
    private final String message;
    private final Document document;

    public ProxiedSubChannelMessageEvent(String channel, String message, Document document) {
        this.channel = channel;
        this.message = message;
        this.document = document;
    }

    public String getChannel() {
        return channel;
    }

    public String getMessage() {
        return message;
    }

    public Document getDocument() {
        return document;
    }
}
