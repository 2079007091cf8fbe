// Stand-in for the Minecraft server's Bukkit API (see README): not a server, only what the Spawners plugin calls.
package org.bukkit.command;

import java.io.PrintStream;

// The console: every message is printed, and it has every permission
public class CommandSender {
    private final String name;
    private final PrintStream out;

    public CommandSender(String name, PrintStream out) {
        this.name = name;
        this.out = out;
    }

    public void sendMessage(String message) {
        out.println("[" + name + "] " + message);
    }

    /**
     * Grants every permission, unlike Bukkit, which checks the sender's permissions.
     */
    public boolean hasPermission(String permission) {
        return true;
    }
}
