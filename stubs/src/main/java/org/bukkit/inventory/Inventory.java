// Stand-in for the Minecraft server's Bukkit API (see README): not a server, only what the Spawners plugin calls.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

public class Inventory {
    /**
     * Every type stacks to 64 here, while in the game some types, such as eggs, stop at 16, and
     * Bukkit keeps to each type's own limit.
     */
    private static final int MAX_STACK = 64;
    private final ItemStack[] slots;
    private final String title;

    public Inventory(int size, String title) {
        slots = new ItemStack[size];
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public int getSize() {
        return slots.length;
    }

    public ItemStack getItem(int slot) {
        return slots[slot];
    }

    public void setItem(int slot, ItemStack item) {
        slots[slot] = item;
    }

    // Fills similar stacks first, then empty slots; returns what did not fit, by argument index
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int amount = items[i].getAmount();
            for (int pass = 0; pass < 2; pass++) {
                for (int slot = 0; slot < slots.length && amount > 0; slot++) {
                    if (pass == 1 && slots[slot] == null) {
                        slots[slot] = withAmount(items[i], 0);
                    }
                    if (items[i].isSimilar(slots[slot])) {
                        int moved = Math.min(amount, MAX_STACK - slots[slot].getAmount());
                        slots[slot].setAmount(slots[slot].getAmount() + moved);
                        amount -= moved;
                    }
                }
            }
            if (amount > 0) {
                leftover.put(i, withAmount(items[i], amount));
            }
        }
        return leftover;
    }

    // Takes each item's amount across similar stacks; returns what could not be taken, by argument index
    public HashMap<Integer, ItemStack> removeItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int amount = items[i].getAmount();
            for (int slot = 0; slot < slots.length && amount > 0; slot++) {
                if (items[i].isSimilar(slots[slot])) {
                    int taken = Math.min(amount, slots[slot].getAmount());
                    slots[slot].setAmount(slots[slot].getAmount() - taken);
                    amount -= taken;
                    if (slots[slot].getAmount() == 0) {
                        slots[slot] = null;
                    }
                }
            }
            if (amount > 0) {
                leftover.put(i, withAmount(items[i], amount));
            }
        }
        return leftover;
    }

    public boolean contains(Material material) {
        for (ItemStack item : slots) {
            if (item != null && item.getType() == material) {
                return true;
            }
        }
        return false;
    }

    public boolean containsAtLeast(ItemStack item, int amount) {
        int found = 0;
        for (ItemStack stack : slots) {
            if (item.isSimilar(stack)) {
                found += stack.getAmount();
            }
        }
        return found >= amount;
    }

    public int firstEmpty() {
        for (int slot = 0; slot < slots.length; slot++) {
            if (slots[slot] == null) {
                return slot;
            }
        }
        return -1;
    }

    private static ItemStack withAmount(ItemStack item, int amount) {
        ItemStack copy = new ItemStack(item);
        copy.setAmount(amount);
        return copy;
    }
}
