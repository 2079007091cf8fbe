// Stand-in for the Minecraft server's Bukkit API (see README): not a server, only what the Spawners plugin calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

public class World {
    private final List<String> ground = new ArrayList<>();

    public void dropItemNaturally(Location location, ItemStack item) {
        ground.add(item + " at " + location);
    }

    public List<String> getGround() {
        return ground;
    }
}
