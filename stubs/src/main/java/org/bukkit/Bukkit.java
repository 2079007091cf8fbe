// Stand-in for the Minecraft server's Bukkit API (see README): not a server, only what the Spawners plugin calls.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ShapedRecipe;

public final class Bukkit {
    private static Server server;

    static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static Inventory createInventory(Object owner, int size, String title) {
        return new Inventory(size, title);
    }

    public static boolean addRecipe(ShapedRecipe recipe) {
        return server.recipes.add(recipe);
    }
}
