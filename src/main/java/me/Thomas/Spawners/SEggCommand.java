/*
 * Handles the segg command, which gives the sending player one Shiny Egg, the currency the
 * spawn-egg menu charges. The player must hold the permission node checked in onCommand. Senders
 * that are not players get a refusal message.
 */
package me.Thomas.Spawners;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SEggCommand implements CommandExecutor {

    /**
     * Must build exactly the same item as PMobsEgg.getSEgg. Any difference in name, lore or
     * enchant stops the menu from recognising the egg as payment.
     */
    public ItemStack getSEgg() {
        ItemStack segg = new ItemStack(Material.EGG);
        ItemMeta meta = segg.getItemMeta();
        meta.setDisplayName(ChatColor.GOLD + "Shiny Egg");
        List<String> lore = new ArrayList<>();
        lore.add(ChatColor.GRAY + "Right Click to open Egg Menu");
        meta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        meta.setLore(lore);
        segg.setItemMeta(meta);

        return segg;
    }

    /**
     * Returns true for every case that matches the segg label, so Bukkit shows no usage text. It
     * returns false only for other labels.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (label.equalsIgnoreCase("segg")) {
            if (sender instanceof Player) {
                // Checks the permission string exactly as written here.
                if (sender.hasPermission("segg.")) {
                    Player player = (Player) sender;
                    // Inventory full: drop the egg at the player's feet instead
                    if (player.getInventory().firstEmpty() == -1) {
                        player.getWorld().dropItemNaturally(player.getLocation(), getSEgg());
                        return true;
                    }
                    // When a slot is free, the egg goes into the inventory, and the item addItem
                    // may have left over is not used.
                    player.getInventory().addItem(getSEgg());
                    return true;

                } else {
                    sender.sendMessage(ChatColor.RED + "You don't have permission to use this command!");
                    return true;
                }
            } else {
                sender.sendMessage("You cannot do this.");
                return true;
            }
        }
        return false;
    }
}
