// Stand-in for the Minecraft server's Bukkit API (see README): not a server, only what the Spawners plugin calls.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {
    private final PlayerInventory inventory = new PlayerInventory();
    private final World world;
    private InventoryView openInventory;
    private boolean op;

    public Player(String name, PrintStream out, World world) {
        super(name, out);
        this.world = world;
    }

    @Override
    public boolean hasPermission(String permission) {
        // Granted exactly when op; Bukkit also weighs permission defaults and attachments.
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public InventoryView openInventory(Inventory inventory) {
        openInventory = new InventoryView(inventory);
        return openInventory;
    }

    public InventoryView getOpenInventory() {
        return openInventory;
    }

    public Location getLocation() {
        // Always the fixed point 0, 64, 0.
        return new Location(world, 0, 64, 0);
    }

    public World getWorld() {
        return world;
    }
}
