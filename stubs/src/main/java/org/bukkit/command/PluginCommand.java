// Stand-in for Bukkit's PluginCommand.
package org.bukkit.command;

public class PluginCommand extends Command {

    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        boolean done = executor.onCommand(sender, this, label, args);
        if (!done) {
            // Bukkit sends the declared usage here, not '/label'.
            sender.sendMessage("/" + label);
        }
        return done;
    }
}
