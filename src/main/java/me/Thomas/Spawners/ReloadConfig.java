/*
 * Handles the /spawner command: a sender holding spawner.reload who passes "reload" is shown the
 * configured reload messages, then the plugin rereads its configuration.
 */
package me.Thomas.Spawners;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public class ReloadConfig implements CommandExecutor {

    /**
     * Fetched once, when this executor is constructed.
     */
    FileConfiguration config = Main.plugin.getConfig();

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (label.equalsIgnoreCase("spawner")) {
            if (!sender.hasPermission("spawner.reload")) {
                sender.sendMessage(ChatColor.RED + "No!");
                return true;
            }
            if (args.length == 0) {
                sender.sendMessage(ChatColor.RED + "Usage: /spawner reload");
            }

            if (args.length > 0 && args[0].equalsIgnoreCase("reload")) {
                // Each line has its '&' colour codes translated and is sent separately; a missing
                // list sends nothing.
                for (String msg : config.getStringList("reload.message")) {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
                }
                Main.plugin.reloadConfig();
                // Writes the bundled default config only if no file exists yet.
                Main.plugin.saveDefaultConfig();
                return false;
            }
        }
        return false;
    }
}
