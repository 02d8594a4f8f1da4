// Stand-in for Bukkit's JavaPlugin: reads the plugin.yml beside its class.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import net.md_5.bungee.config.Configuration;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {

    private final PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
    private final Map<String, PluginCommand> commands = new HashMap<>();

    /**
     * Bukkit's refuses construction outside its plugin loader; this one reads plugin.yml itself.
     */
    public JavaPlugin() {
        Configuration declared = description.getCommands();
        for (String name : declared.getKeys()) {
            PluginCommand command = new PluginCommand();
            commands.put(name, command);
            for (String alias : declared.getStringList(name + ".aliases")) {
                commands.put(alias, command);
            }
        }
    }

    public void onEnable() {
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public PluginCommand getCommand(String name) {
        // Case-sensitive, unlike Bukkit's lowercased lookup.
        return commands.get(name);
    }
}
