// Stand-in for the Minecraft server's Bukkit API (see README): not a server, only what the Spawners plugin calls.
package org.bukkit.inventory;

public class InventoryView {
    private final Inventory top;

    public InventoryView(Inventory top) {
        this.top = top;
    }

    public Inventory getTopInventory() {
        return top;
    }

    public String getTitle() {
        return top.getTitle();
    }
}
