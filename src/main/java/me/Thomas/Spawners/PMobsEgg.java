/*
 * Sells spawn eggs from a menu. Each purchase costs 32 of a mob's drop (16 emeralds for a
 * villager) plus one Shiny Egg. getSEgg builds the Shiny Egg, and the other getters build single
 * spawn eggs. onClick first lets EggGUI.isEggMenu decide whether the click belongs to the menu. It
 * then matches the clicked item's type together with its slot number. If the player can pay, it
 * hands over the egg and removes the fee.
 */
package me.Thomas.Spawners;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PMobsEgg implements Listener {

    /**
     * Builds a new Shiny Egg on every call. The level-1 enchant is added with the level
     * restriction ignored and then hidden by HIDE_ENCHANTS, so the item glows without listing an
     * enchantment. The name, lore and enchant must match SEggCommand.getSEgg exactly, because
     * containsAtLeast and removeItem in onClick only count items that are similar to this stack.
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
     * Each spawn-egg getter returns a fresh plain stack of one with no meta. It is used both as
     * the reward and, by its Material, to recognise which menu slot was clicked.
     */
    public ItemStack getCowEgg() {
        ItemStack cow = new ItemStack(Material.COW_SPAWN_EGG);

        return cow;
    }
    public ItemStack getChickenEgg() {
        ItemStack chicken = new ItemStack(Material.CHICKEN_SPAWN_EGG);

        return chicken;
    }
    public ItemStack getSheepEgg() {
        ItemStack sheep = new ItemStack(Material.SHEEP_SPAWN_EGG);

        return sheep;
    }
    public ItemStack getPigEgg() {
        ItemStack pig = new ItemStack(Material.PIG_SPAWN_EGG);

        return pig;
    }
    public ItemStack getHorseEgg() {
        ItemStack horse = new ItemStack(Material.HORSE_SPAWN_EGG);

        return horse;
    }
    public ItemStack getRabbitEgg() {
        ItemStack rabbit = new ItemStack(Material.RABBIT_SPAWN_EGG);

        return rabbit;
    }
    public ItemStack getSquidEgg() {
        ItemStack squid = new ItemStack(Material.SQUID_SPAWN_EGG);

        return squid;
    }
    public ItemStack getVillagerEgg() {
        ItemStack villager = new ItemStack(Material.VILLAGER_SPAWN_EGG);

        return villager;
    }

    /**
     * Each block below requires both the spawn-egg type and its fixed slot (10 to 16, then 19). A
     * matching item in any other slot therefore does nothing. Any exception thrown in the try is
     * caught and ignored, and in that case the event is left uncancelled.
     */
    @EventHandler
    public void onClick(InventoryClickEvent event) {
        try {
            if (!EggGUI.isEggMenu(event)) {
                return;
            }
            // Cow egg in slot 10: costs 32 beef and one Shiny Egg.
            if (event.getCurrentItem().getType() == Material.COW_SPAWN_EGG && event.getSlot() == 10) {
                Player player = (Player) event.getWhoClicked();
                ItemStack fee = new ItemStack(Material.BEEF);
                // Copies the Shiny Egg and sets its amount to 1, so the check and the removal deal
                // with exactly one matching egg.
                ItemStack fee1 = new ItemStack(getSEgg());
                // The amount on fee decides how much removeItem takes. With 40 beef held, 32 are
                // removed and 8 remain.
                fee.setAmount(32);
                fee1.setAmount(1);
                // All three tests must pass. containsAtLeast adds up every similar stack, so 20
                // beef in one slot plus 12 in another counts as 32. A plain egg without the Shiny
                // Egg's meta does not count toward fee1.
                if (player.getInventory().contains(Material.BEEF) && player.getInventory().containsAtLeast(fee, 32) && player.getInventory().containsAtLeast(fee1, 1)) {
                    // addItem returns the stacks that did not fit, and those are dropped at the
                    // player's location. The reward is therefore never lost when the inventory is
                    // full.
                    player.getInventory().addItem(getCowEgg()).values().forEach(egg -> player.getWorld().dropItemNaturally(player.getLocation(), egg));
                    // The fee is taken only after the affordability check, so removeItem here
                    // always has enough to remove.
                    player.getInventory().removeItem(fee);
                    player.getInventory().removeItem(fee1);
                    event.setCancelled(true);
                } else {
                    player.sendMessage(ChatColor.RED + "You need 32 Beefs to do that!");
                }
                // Cancels the click whether or not the purchase went through. This keeps the
                // menu's egg from being picked up or moved.
                event.setCancelled(true);
            }
            // Chicken egg in slot 11: costs 32 raw chicken and one Shiny Egg, with the same steps
            // as the cow branch.
            if (event.getCurrentItem().getType() == Material.CHICKEN_SPAWN_EGG && event.getSlot() == 11) {
                Player player = (Player) event.getWhoClicked();
                ItemStack fee = new ItemStack(Material.CHICKEN);
                ItemStack fee1 = new ItemStack(getSEgg());
                fee.setAmount(32);
                fee1.setAmount(1);
                if (player.getInventory().contains(Material.CHICKEN) && player.getInventory().containsAtLeast(fee, 32) && player.getInventory().containsAtLeast(fee1, 1)) {
                player.getInventory().addItem(getChickenEgg()).values().forEach(egg -> player.getWorld().dropItemNaturally(player.getLocation(), egg));
                player.getInventory().removeItem(fee);
                player.getInventory().removeItem(fee1);
                event.setCancelled(true);
                    } else {
                    player.sendMessage(ChatColor.RED + "You need 32 Chickens to do that!");
            }
                event.setCancelled(true);
            }
            // Sheep egg in slot 12: costs 32 mutton and one Shiny Egg.
            if (event.getCurrentItem().getType() == Material.SHEEP_SPAWN_EGG && event.getSlot() == 12) {
                Player player = (Player) event.getWhoClicked();
                ItemStack fee = new ItemStack(Material.MUTTON);
                ItemStack fee1 = new ItemStack(getSEgg());
                fee.setAmount(32);
                fee1.setAmount(1);
                if (player.getInventory().contains(Material.MUTTON) && player.getInventory().containsAtLeast(fee, 32) && player.getInventory().containsAtLeast(fee1, 1)) {
                    player.getInventory().addItem(getSheepEgg()).values().forEach(egg -> player.getWorld().dropItemNaturally(player.getLocation(), egg));
                    player.getInventory().removeItem(fee);
                    player.getInventory().removeItem(fee1);
                    event.setCancelled(true);
                } else {
                    player.sendMessage(ChatColor.RED + "You need 32 Muttons to do that!");
                }
                event.setCancelled(true);
            }
            // Pig egg in slot 13: costs 32 porkchops and one Shiny Egg.
            if (event.getCurrentItem().getType() == Material.PIG_SPAWN_EGG && event.getSlot() == 13) {
                Player player = (Player) event.getWhoClicked();
                ItemStack fee = new ItemStack(Material.PORKCHOP);
                ItemStack fee1 = new ItemStack(getSEgg());
                fee.setAmount(32);
                fee1.setAmount(1);
                if (player.getInventory().contains(Material.PORKCHOP) && player.getInventory().containsAtLeast(fee, 32) && player.getInventory().containsAtLeast(fee1, 1)) {
                    player.getInventory().addItem(getPigEgg()).values().forEach(egg -> player.getWorld().dropItemNaturally(player.getLocation(), egg));
                    player.getInventory().removeItem(fee);
                    player.getInventory().removeItem(fee1);
                    event.setCancelled(true);
                } else {
                    player.sendMessage(ChatColor.RED + "You need 32 Porkchops to do that!");
                }
                event.setCancelled(true);
            }
            // Horse egg in slot 14: costs 32 leather and one Shiny Egg.
            if (event.getCurrentItem().getType() == Material.HORSE_SPAWN_EGG && event.getSlot() == 14) {
                Player player = (Player) event.getWhoClicked();
                ItemStack fee = new ItemStack(Material.LEATHER);
                ItemStack fee1 = new ItemStack(getSEgg());
                fee.setAmount(32);
                fee1.setAmount(1);
                if (player.getInventory().contains(Material.LEATHER) && player.getInventory().containsAtLeast(fee, 32) && player.getInventory().containsAtLeast(fee1, 1)) {
                    player.getInventory().addItem(getHorseEgg()).values().forEach(egg -> player.getWorld().dropItemNaturally(player.getLocation(), egg));
                    player.getInventory().removeItem(fee);
                    player.getInventory().removeItem(fee1);
                    event.setCancelled(true);
                } else {
                    player.sendMessage(ChatColor.RED + "You need 32 Leathers to do that!");
                }
                event.setCancelled(true);
            }
            // Rabbit egg in slot 15: costs 32 raw rabbit and one Shiny Egg.
            if (event.getCurrentItem().getType() == Material.RABBIT_SPAWN_EGG && event.getSlot() == 15) {
                Player player = (Player) event.getWhoClicked();
                ItemStack fee = new ItemStack(Material.RABBIT);
                ItemStack fee1 = new ItemStack(getSEgg());
                fee.setAmount(32);
                fee1.setAmount(1);
                if (player.getInventory().contains(Material.RABBIT) && player.getInventory().containsAtLeast(fee, 32) && player.getInventory().containsAtLeast(fee1, 1)) {
                    player.getInventory().addItem(getRabbitEgg()).values().forEach(egg -> player.getWorld().dropItemNaturally(player.getLocation(), egg));
                    player.getInventory().removeItem(fee);
                    player.getInventory().removeItem(fee1);
                    event.setCancelled(true);
                } else {
                    player.sendMessage(ChatColor.RED + "You need 32 Rabbits to do that!");
                }
                event.setCancelled(true);
            }
            // Squid egg in slot 16: costs 32 ink sacs and one Shiny Egg.
            if (event.getCurrentItem().getType() == Material.SQUID_SPAWN_EGG && event.getSlot() == 16) {
                Player player = (Player) event.getWhoClicked();
                ItemStack fee = new ItemStack(Material.INK_SAC);
                ItemStack fee1 = new ItemStack(getSEgg());
                fee.setAmount(32);
                fee1.setAmount(1);
                if (player.getInventory().contains(Material.INK_SAC) && player.getInventory().containsAtLeast(fee, 32) && player.getInventory().containsAtLeast(fee1, 1)) {
                    player.getInventory().addItem(getSquidEgg()).values().forEach(egg -> player.getWorld().dropItemNaturally(player.getLocation(), egg));
                    player.getInventory().removeItem(fee);
                    player.getInventory().removeItem(fee1);
                    event.setCancelled(true);
                } else {
                    player.sendMessage(ChatColor.RED + "You need 32 Ink Sacs to do that!");
                }
                event.setCancelled(true);
            }
            // Villager egg in slot 19: the only branch with a different price, 16 emeralds plus
            // one Shiny Egg.
            if (event.getCurrentItem().getType() == Material.VILLAGER_SPAWN_EGG && event.getSlot() == 19) {
                Player player = (Player) event.getWhoClicked();
                ItemStack fee = new ItemStack(Material.EMERALD);
                ItemStack fee1 = new ItemStack(getSEgg());
                // The amount set here and the count passed to containsAtLeast on the next line are
                // both 16. If the price changes, the two must change together, or the check and
                // the removal will disagree.
                fee.setAmount(16);
                fee1.setAmount(1);
                if (player.getInventory().contains(Material.EMERALD) && player.getInventory().containsAtLeast(fee, 16) && player.getInventory().containsAtLeast(fee1, 1)) {
                    player.getInventory().addItem(getVillagerEgg()).values().forEach(egg -> player.getWorld().dropItemNaturally(player.getLocation(), egg));
                    player.getInventory().removeItem(fee);
                    player.getInventory().removeItem(fee1);
                    event.setCancelled(true);
                } else {
                    player.sendMessage(ChatColor.RED + "You need 16 Emeralds to do that!");
                }
                event.setCancelled(true);
            }
        }
        catch (Exception e) {
        }

    }
}
