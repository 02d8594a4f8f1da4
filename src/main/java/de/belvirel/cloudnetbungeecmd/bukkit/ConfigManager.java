/*
 * Loads config.yml from plugins/BungeecmdBridge into public static fields that the command and
 * relay code read. A missing file is first written with defaults. Each key is then read and its
 * '&' codes are turned into '§'. Any read that throws falls back to a hard-coded value, which is
 * also written back and saved. Which messages load depends on onlyConsole, so the fields for the
 * inactive mode stay null.
 */
package de.belvirel.cloudnetbungeecmd.bukkit;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigManager {

    public static String permission;
    public static String noPerm;
    public static String incorrectUsage;
    public static Boolean onlyConsole;
    public static String onlyConsoleMessage;
    public static File configfile;
    public static String sentToBungee;

    static {
        configfile = new File("plugins/BungeecmdBridge", "config.yml");
    }

    /**
     * Static initializers run in textual order, so the block above sets configfile before this
     * load reads it, and moving this line above that block would break the load.
     */
    public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(configfile);



    public void loadConfig() {

        // The empty in-memory config is saved first, then addDefault fills it and saves again, so
        // the reads below see the defaults without a reload.
        if(!configfile.exists()) {
            saveConfig();
            addDefault();

        }
        /**
         * Sets the config variables.
         */

        // Bool onlyConsole
        try {
            // A missing key reads as false here, so an absent value selects permission mode, and
            // only a thrown exception forces true.
            if (cfg.getBoolean("Config.onlyConsole") == false) {
                onlyConsole = false;
            } else {
                onlyConsole = true;
            }
        } catch (Exception ex){
            System.err.println("Error while loading Boolean onlyConsole!");
            onlyConsole = true;
            cfg.set("Config.onlyConsole", true);
            saveConfig();
        }

        // String incorrectUsage
        try{
            // getString returns null for an absent key, so the replace throws and the catch below
            // restores and persists the default.
            incorrectUsage = cfg.getString("Config.incorrectUsage").replace("&", "§");
        } catch (Exception ex){
            System.err.println("Error while loading String incorrectUsage!");
            incorrectUsage = "§cYou have to use: §7/sendbungeecmd <Bungeecord Command>";
            cfg.set("Config.incorrectUsage", "&cYou have to use: &7/bcmd <Bungeecord Command>");
            saveConfig();
        }

        // String sentToBungee
        try{
            sentToBungee = cfg.getString("Config.sentToBungee").replaceAll("&", "§");
        } catch (Exception ex){
            System.err.println("Error while loading String sentToBungee!");
            sentToBungee = "§7The command %command% has been sent to all Proxy servers!";
            cfg.set("Config.sentToBungee", "&7The command %command% has been sent to all Proxy servers!");
            saveConfig();
        }
        
        // Only if onlyconsole enabled
        if (onlyConsole == true){
            // String onlyConsoleMessage
            try {
                // This message loads only in console mode, the only mode in which BungeeCMDCommand
                // sends it.
                onlyConsoleMessage = cfg.getString("Config.onlyConsoleMessage").replace("&", "§");
            } catch (Exception ex){
                System.err.println("Error while loading String onlyConsoleMessage");
                onlyConsoleMessage = "§cThis command is not for players, you can use it only in the Console or you enable it in the config.yml!";
                cfg.set("Config.onlyConsoleMessage", "&cThis command is not for players, you can use it only in the Console or you enable it in the config.yml!");
                saveConfig();
            }
        }

        // Only if onlyconsole disabled
        if (onlyConsole == false){
            // String permission
            try {
                // Only the permission-based mode needs permission and noPerm, so both stay null in
                // console mode.
                permission = cfg.getString("Config.permission").replace("&", "§");
            } catch (Exception ex){
                System.err.println("Error while loading String permission!");
                System.err.println("The permission is now: bungeecmdbridge.use");
                permission = "bungeecmdbridge.use";
                cfg.set("Config.permission", "bungeecmdbridge.use");
                saveConfig();
            }

            // String noPerm
            try {
                noPerm = cfg.getString("Config.noPerm").replace("&", "§");
            } catch (Exception ex){
                System.err.println("Error while loading String noPerm!");
                noPerm = "§cYou don't have permission to execute this Command!";
                cfg.set("Config.noPerm", "&cYou don't have permission to execute this Command!");
                saveConfig();
            }
        }
    }

    /**
     * Writes the full default set, including the keys for both modes, then saves. The default
     * onlyConsole is true, so a fresh install restricts relaying to non-player senders.
     */
    public void addDefault() {
        cfg.options().header("Plugin made by Example Author");
        cfg.createSection("Config");
        cfg.set("Config.onlyConsole", true);
        cfg.set("Config.onlyConsoleMessage", "&cThis command is not for players, you can use it only in the Console or you enable it in the config.yml!");
        cfg.set("Config.incorrectUsage", "&cYou have to use: &7/bcmd <Bungeecord Command>");
        cfg.set("Config.permission", "bungeecmdbridge.use");
        cfg.set("Config.noPerm", "§cYou don't have permission to execute this Command!");
        cfg.set("Config.sentToBungee", "&7The command %command% has been sent to all Proxy servers!");

        saveConfig();
    }

    /**
     * An IOException is printed and swallowed, so the in-memory values stay in effect even when
     * the file cannot be written.
     */
    public void saveConfig() {
        try {
            cfg.save(configfile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
