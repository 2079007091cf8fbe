// Stand-in for the Minecraft server's Bukkit API (see README): not a server, only what the Spawners plugin calls.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private int amount = 1;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type) {
        this.type = type;
    }

    public ItemStack(ItemStack stack) {
        type = stack.type;
        amount = stack.amount;
        meta = new ItemMeta(stack.meta);
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public ItemMeta getItemMeta() {
        return new ItemMeta(meta);
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = new ItemMeta(meta);
        return true;
    }

    // Same type and meta, whatever the amounts
    public boolean isSimilar(ItemStack stack) {
        return stack != null && type == stack.type && meta.equals(stack.meta);
    }

    @Override
    public String toString() {
        return amount + " " + type + meta;
    }
}
