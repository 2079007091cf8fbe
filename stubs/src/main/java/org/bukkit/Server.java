// Stand-in for the Minecraft server's Bukkit API (see README): not a server, only what the Spawners plugin calls.
package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;

public class Server {
    final List<ShapedRecipe> recipes = new ArrayList<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final PluginManager pluginManager;
    private final CommandSender console;
    private final Player player;
    private final PrintStream out;

    public Server(PrintStream out) {
        this.out = out;
        pluginManager = new PluginManager(out);
        console = new CommandSender("Console", out);
        player = new Player("Steve", out, new World());
        Bukkit.setServer(this);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public Player getPlayer() {
        return player;
    }

    public PrintStream getOut() {
        return out;
    }

    public void register(PluginCommand command) {
        commands.put(command.getName(), command);
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    // A typed "/label args...": runs the command's executor, as a server does
    public void dispatch(CommandSender sender, String line) {
        String[] words = line.substring(1).trim().split(" +");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command.");
            return;
        }
        command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    // The nine materials of a crafting grid, row by row: a copy of the matching recipe's result, or null
    public ItemStack craft(Material[] grid) {
        for (ShapedRecipe recipe : recipes) {
            if (recipe.matches(grid)) {
                return recipe.getResult();
            }
        }
        return null;
    }
}
