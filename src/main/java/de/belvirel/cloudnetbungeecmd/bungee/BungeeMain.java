/*
 * Proxy-side entry point: on enable it registers CloudChannelListener so that relayed commands run
 * on this proxy, and disabling does nothing.
 */
package de.belvirel.cloudnetbungeecmd.bungee;

import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.api.plugin.PluginDescription;

public class BungeeMain extends Plugin {

    @Override
    public void onEnable()
    {
        PluginDescription pdf = this.getDescription();
        getProxy().getPluginManager().registerListener(this, new CloudChannelListener());
        System.out.print("Enabled " + pdf.getName() + " v" + pdf.getVersion() + " by " + pdf.getAuthor() + "!");
    }

    @Override
    public void onDisable()
    {
    }
}
