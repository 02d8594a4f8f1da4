// Stand-in for Bukkit's PluginDescriptionFile: reads a plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.List;

import net.md_5.bungee.config.Configuration;
import net.md_5.bungee.config.ConfigurationProvider;
import net.md_5.bungee.config.YamlConfiguration;

public class PluginDescriptionFile {

    private final Configuration yml;

    public PluginDescriptionFile(InputStream stream) {
        // Unchecked; Bukkit rejects a plugin.yml lacking name, version or main.
        yml = ConfigurationProvider.getProvider(YamlConfiguration.class).load(stream);
    }

    public String getName() {
        return yml.getString("name");
    }

    public String getVersion() {
        return String.valueOf(yml.get("version"));
    }

    public String getMain() {
        return yml.getString("main");
    }

    public List<String> getAuthors() {
        return yml.getStringList("authors");
    }

    public Configuration getCommands() {
        return yml.getSection("commands");
    }
}
