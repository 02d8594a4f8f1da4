// Stand-in for Bukkit's FileConfiguration, kept by BungeeCord's Configuration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.nio.file.Files;

import net.md_5.bungee.config.Configuration;
import net.md_5.bungee.config.ConfigurationProvider;

public abstract class FileConfiguration {

    Configuration values = new Configuration();
    private String header;

    public boolean getBoolean(String path) {
        return values.getBoolean(path);
    }

    public String getString(String path) {
        return values.contains(path) ? values.getString(path) : null;
    }

    public void set(String path, Object value) {
        values.set(path, value);
    }

    /**
     * Returns nothing; Bukkit's returns the new section.
     */
    public void createSection(String path) {
        values.set(path, new Configuration());
    }

    /**
     * Bukkit returns separate options; here the configuration itself.
     */
    public FileConfiguration options() {
        return this;
    }

    public void header(String value) {
        header = value;
    }

    public void save(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (Writer writer = Files.newBufferedWriter(file.toPath())) {
            if (header != null) {
                writer.write("# " + header + "\n");
            }
            ConfigurationProvider.getProvider(net.md_5.bungee.config.YamlConfiguration.class).save(values, writer);
        }
    }
}
