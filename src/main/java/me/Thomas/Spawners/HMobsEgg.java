/*
 * Sells hostile-mob spawn eggs from the Egg Menu. A click on one of ten egg slots in the menu's
 * top inventory first checks the clicker's inventory for a fixed mob-drop fee plus one Shiny Egg.
 * If both are present, the player gets the spawn egg and loses the fee; otherwise a red message
 * names the cost. Each branch pairs one spawn-egg type with one fixed slot, and both the item type
 * and the slot must match. Every matching click is cancelled, whether or not the purchase
 * succeeds.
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

public class HMobsEgg implements Listener {


    /**
     * Must produce an item identical in name, lore, enchantment and flags to the Shiny Egg that
     * opens the menu. The fee checks and removal compare by item similarity, so any mismatch makes
     * genuine Shiny Eggs go unrecognised.
     */
    public ItemStack getSEgg(){
        ItemStack segg = new ItemStack(Material.EGG);
        ItemMeta meta = segg.getItemMeta();
        meta.setDisplayName(ChatColor.GOLD + "Shiny Egg");
        List<String> lore = new ArrayList<String>();
        lore.add(ChatColor.GRAY + "Right Click to open Egg Menu");
        meta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        meta.setLore(lore);
        segg.setItemMeta(meta);
        return segg;
    }

    /**
     * Each egg getter returns a new single-item stack of plain spawn-egg material with no custom
     * meta, so the purchased eggs stack with ordinary spawn eggs of the same type.
     */
    public ItemStack getZombieEgg(){
        ItemStack zombie = new ItemStack(Material.ZOMBIE_SPAWN_EGG);
        return zombie;
    }
    public ItemStack getSkeletonEgg(){
        ItemStack skeleton = new ItemStack(Material.SKELETON_SPAWN_EGG);
        return skeleton;
    }
    public ItemStack getCreeperEgg(){
        ItemStack creeper = new ItemStack(Material.CREEPER_SPAWN_EGG);
        return creeper;
    }
    public ItemStack getSpiderEgg(){
        ItemStack spider = new ItemStack(Material.SPIDER_SPAWN_EGG);
        return spider;
    }
    public ItemStack getCSpiderEgg(){
        ItemStack cspider = new ItemStack(Material.CAVE_SPIDER_SPAWN_EGG);
        return cspider;
    }
    public ItemStack getEndermanEgg(){
        ItemStack enderman = new ItemStack(Material.ENDERMAN_SPAWN_EGG);
        return enderman;
    }
    public ItemStack getSlimeEgg(){
        ItemStack slime = new ItemStack(Material.SLIME_SPAWN_EGG);
        return slime;
    }
    public ItemStack getMagmaEgg(){
        ItemStack magma = new ItemStack(Material.MAGMA_CUBE_SPAWN_EGG);
        return magma;
    }
    public ItemStack getWitchEgg(){
        ItemStack witch = new ItemStack(Material.WITCH_SPAWN_EGG);
        return witch;
    }
    public ItemStack getWSkeletonEgg(){
        ItemStack wskeleton = new ItemStack(Material.WITHER_SKELETON_SPAWN_EGG);
        return wskeleton;
    }


    /**
     * Applies the same test as the menu code: the click must be in the view's top inventory and
     * the title must be exactly "Egg Menu" in dark gray. Clicks in the player's own inventory are
     * ignored.
     */
    private boolean isEggMenu(InventoryClickEvent event){
        return event.getClickedInventory() != null
                && event.getClickedInventory() == event.getView().getTopInventory()
                && (ChatColor.DARK_GRAY + "Egg Menu").equals(event.getView().getTitle());
    }

    ////////////////Event
    @EventHandler
    public void onClick(InventoryClickEvent event){

        // Clicking an empty slot gives a null current item. The exception that follows, like any
        // other thrown here, ends the handler in the empty catch below with no message.
        try{
            // Clicks outside the Egg Menu return before any slot check. Clicks inside it that
            // match no branch below are left uncancelled by this class.
            if(!isEggMenu(event)){
                return;
            }

            // Slot 10 holds the zombie egg on page 2. Requiring both the type and the slot means
            // an egg of the same type elsewhere in the menu does not trigger a purchase.
            if(event.getCurrentItem().getType() == Material.ZOMBIE_SPAWN_EGG && event.getSlot() == 10){
                Player player = (Player)event.getWhoClicked();
                // The fee stacks define both what is checked and what is removed: removeItem takes
                // away each stack's amount in total, across as many inventory stacks as needed.
                ItemStack fee = new ItemStack(Material.ROTTEN_FLESH);
                ItemStack fee1 = new ItemStack(getSEgg());
                fee1.setAmount(1);
                fee.setAmount(32);

                // containsAtLeast sums matching items across all stacks. For example, 20 plus 15
                // rotten flesh in two slots passes the 32 check, and the Shiny Egg check needs one
                // item similar to getSEgg.
                if(player.getInventory().contains(Material.ROTTEN_FLESH) && player.getInventory().containsAtLeast(fee, 32) && player.getInventory().containsAtLeast(fee1, 1)){
                    // addItem returns any items that did not fit, and those are dropped at the
                    // player's location. The egg is granted before the fee is removed, so a full
                    // inventory still gets the egg, on the ground.
                    player.getInventory().addItem(getZombieEgg()).values().forEach(egg -> player.getWorld().dropItemNaturally(player.getLocation(), egg));
                    // Worked example: 40 rotten flesh and 2 Shiny Eggs leave 8 rotten flesh, 1
                    // Shiny Egg and one zombie spawn egg.
                    player.getInventory().removeItem(fee);
                    player.getInventory().removeItem(fee1);
                    event.setCancelled(true);
                }else{
                    // The message names only the mob-drop fee, although the check also fails when
                    // no Shiny Egg is held.
                    player.sendMessage(ChatColor.RED + "You need 32 Rotten Flesh to do that!");
                }
                // Cancelling after the if/else covers both outcomes, so the spawn egg can never be
                // picked up out of the menu slot.
                event.setCancelled(true);

            }

            // Slot 11: the skeleton egg costs 32 bones plus one Shiny Egg.
            if(event.getCurrentItem().getType() == Material.SKELETON_SPAWN_EGG && event.getSlot() == 11){
                Player player = (Player)event.getWhoClicked();
                ItemStack fee = new ItemStack(Material.BONE);
                ItemStack fee1 = new ItemStack(getSEgg());
                fee.setAmount(32);
                fee1.setAmount(1);

                if(player.getInventory().contains(Material.BONE) && player.getInventory().containsAtLeast(fee, 32) && player.getInventory().containsAtLeast(fee1, 1)){
                    player.getInventory().addItem(getSkeletonEgg()).values().forEach(egg -> player.getWorld().dropItemNaturally(player.getLocation(), egg));
                    player.getInventory().removeItem(fee);
                    player.getInventory().removeItem(fee1);
                    event.setCancelled(true);
                }else{
                    player.sendMessage(ChatColor.RED + "You need 32 Bones to do that!");
                }
                event.setCancelled(true);

            }

            // Slot 12: the creeper egg costs 32 gunpowder plus one Shiny Egg.
            if(event.getCurrentItem().getType() == Material.CREEPER_SPAWN_EGG && event.getSlot() == 12){
                Player player = (Player)event.getWhoClicked();
                ItemStack fee = new ItemStack(Material.GUNPOWDER);
                ItemStack fee1 = new ItemStack(getSEgg());
                fee.setAmount(32);
                fee1.setAmount(1);

                if(player.getInventory().contains(Material.GUNPOWDER) && player.getInventory().containsAtLeast(fee, 32) && player.getInventory().containsAtLeast(fee1, 1)){
                    player.getInventory().addItem(getCreeperEgg()).values().forEach(egg -> player.getWorld().dropItemNaturally(player.getLocation(), egg));
                    player.getInventory().removeItem(fee);
                    player.getInventory().removeItem(fee1);
                    event.setCancelled(true);
                }else{
                    player.sendMessage(ChatColor.RED + "You need 32 Gunpowder to do that!");
                }
                event.setCancelled(true);

            }

            // Slot 13: the spider egg costs 32 string plus one Shiny Egg.
            if(event.getCurrentItem().getType() == Material.SPIDER_SPAWN_EGG && event.getSlot() == 13){
                Player player = (Player)event.getWhoClicked();
                ItemStack fee = new ItemStack(Material.STRING);
                ItemStack fee1 = new ItemStack(getSEgg());
                fee.setAmount(32);
                fee1.setAmount(1);

                if(player.getInventory().contains(Material.STRING) && player.getInventory().containsAtLeast(fee, 32) && player.getInventory().containsAtLeast(fee1, 1)){
                    player.getInventory().addItem(getSpiderEgg()).values().forEach(egg -> player.getWorld().dropItemNaturally(player.getLocation(), egg));
                    player.getInventory().removeItem(fee);
                    player.getInventory().removeItem(fee1);
                    event.setCancelled(true);
                }else{
                    player.sendMessage(ChatColor.RED + "You need 32 Strings to do that!");
                }
                event.setCancelled(true);

            }

            // Slot 14: the cave spider egg costs a lower fee of 12 spider eyes plus one Shiny Egg.
            if(event.getCurrentItem().getType() == Material.CAVE_SPIDER_SPAWN_EGG && event.getSlot() == 14){
                Player player = (Player)event.getWhoClicked();
                ItemStack fee = new ItemStack(Material.SPIDER_EYE);
                ItemStack fee1 = new ItemStack(getSEgg());
                fee.setAmount(12);
                fee1.setAmount(1);

                // The literal passed to containsAtLeast must match the amount set on the fee stack
                // above, or the check and the removal will disagree on the price.
                if(player.getInventory().contains(Material.SPIDER_EYE) && player.getInventory().containsAtLeast(fee, 12) && player.getInventory().containsAtLeast(fee1, 1)){
                    player.getInventory().addItem(getCSpiderEgg()).values().forEach(egg -> player.getWorld().dropItemNaturally(player.getLocation(), egg));
                    player.getInventory().removeItem(fee);
                    player.getInventory().removeItem(fee1);
                    event.setCancelled(true);
                }else{
                    player.sendMessage(ChatColor.RED + "You need 12 Spider Eyes to do that!");
                }
                event.setCancelled(true);

            }

            // Slot 15, the last of row two's seven egg slots: the enderman egg costs 32 ender
            // pearls plus one Shiny Egg.
            if(event.getCurrentItem().getType() == Material.ENDERMAN_SPAWN_EGG && event.getSlot() == 15){
                Player player = (Player)event.getWhoClicked();
                ItemStack fee = new ItemStack(Material.ENDER_PEARL);
                ItemStack fee1 = new ItemStack(getSEgg());
                fee.setAmount(32);
                fee1.setAmount(1);

                if(player.getInventory().contains(Material.ENDER_PEARL) && player.getInventory().containsAtLeast(fee, 32) && player.getInventory().containsAtLeast(fee1, 1)){
                    player.getInventory().addItem(getEndermanEgg()).values().forEach(egg -> player.getWorld().dropItemNaturally(player.getLocation(), egg));
                    player.getInventory().removeItem(fee);
                    player.getInventory().removeItem(fee1);
                    event.setCancelled(true);
                }else{
                    player.sendMessage(ChatColor.RED + "You need 32 Ender Pearls to do that!");
                }
                event.setCancelled(true);

            }

            // Slot 16: the slime egg costs 12 slime balls plus one Shiny Egg.
            if(event.getCurrentItem().getType() == Material.SLIME_SPAWN_EGG && event.getSlot() == 16){
                Player player = (Player)event.getWhoClicked();
                ItemStack fee = new ItemStack(Material.SLIME_BALL);
                ItemStack fee1 = new ItemStack(getSEgg());
                fee.setAmount(12);
                fee1.setAmount(1);

                if(player.getInventory().contains(Material.SLIME_BALL) && player.getInventory().containsAtLeast(fee, 12) && player.getInventory().containsAtLeast(fee1, 1)){
                    player.getInventory().addItem(getSlimeEgg()).values().forEach(egg -> player.getWorld().dropItemNaturally(player.getLocation(), egg));
                    player.getInventory().removeItem(fee);
                    player.getInventory().removeItem(fee1);
                    event.setCancelled(true);
                }else{
                    player.sendMessage(ChatColor.RED + "You need 12 Slime Balls to do that!");
                }
                event.setCancelled(true);

            }

            // Slot 19 starts the third row (2 * 9 + 1): the magma cube egg costs 12 magma cream
            // plus one Shiny Egg.
            if(event.getCurrentItem().getType() == Material.MAGMA_CUBE_SPAWN_EGG && event.getSlot() == 19){
                Player player = (Player)event.getWhoClicked();
                ItemStack fee = new ItemStack(Material.MAGMA_CREAM);
                ItemStack fee1 = new ItemStack(getSEgg());
                fee.setAmount(12);
                fee1.setAmount(1);

                if(player.getInventory().contains(Material.MAGMA_CREAM) && player.getInventory().containsAtLeast(fee, 12) && player.getInventory().containsAtLeast(fee1, 1)){
                    player.getInventory().addItem(getMagmaEgg()).values().forEach(egg -> player.getWorld().dropItemNaturally(player.getLocation(), egg));
                    player.getInventory().removeItem(fee);
                    player.getInventory().removeItem(fee1);
                    event.setCancelled(true);
                }else{
                    player.sendMessage(ChatColor.RED + "You need 12 Magma Creams to do that!");
                }
                event.setCancelled(true);

            }

            // Slot 20: the witch egg costs 32 glowstone dust plus one Shiny Egg.
            if(event.getCurrentItem().getType() == Material.WITCH_SPAWN_EGG && event.getSlot() == 20){
                Player player = (Player)event.getWhoClicked();
                ItemStack fee = new ItemStack(Material.GLOWSTONE_DUST);
                ItemStack fee1 = new ItemStack(getSEgg());
                fee.setAmount(32);
                fee1.setAmount(1);

                if(player.getInventory().contains(Material.GLOWSTONE_DUST) && player.getInventory().containsAtLeast(fee, 32) && player.getInventory().containsAtLeast(fee1, 1)){
                    player.getInventory().addItem(getWitchEgg()).values().forEach(egg -> player.getWorld().dropItemNaturally(player.getLocation(), egg));
                    player.getInventory().removeItem(fee);
                    player.getInventory().removeItem(fee1);
                    event.setCancelled(true);
                }else{
                    player.sendMessage(ChatColor.RED + "You need 32 Glowstone Dust to do that!");
                }
                event.setCancelled(true);

            }

            // Slot 21: the wither skeleton egg has the smallest fee, 4 wither skeleton skulls plus
            // one Shiny Egg.
            if(event.getCurrentItem().getType() == Material.WITHER_SKELETON_SPAWN_EGG && event.getSlot() == 21){
                Player player = (Player)event.getWhoClicked();
                ItemStack fee = new ItemStack(Material.WITHER_SKELETON_SKULL);
                ItemStack fee1 = new ItemStack(getSEgg());
                fee.setAmount(4);
                fee1.setAmount(1);

                if(player.getInventory().contains(Material.WITHER_SKELETON_SKULL) && player.getInventory().containsAtLeast(fee, 4) && player.getInventory().containsAtLeast(fee1, 1)){
                    player.getInventory().addItem(getWSkeletonEgg()).values().forEach(egg -> player.getWorld().dropItemNaturally(player.getLocation(), egg));
                    player.getInventory().removeItem(fee);
                    player.getInventory().removeItem(fee1);
                    event.setCancelled(true);
                }else{
                    player.sendMessage(ChatColor.RED + "You need 4 Wither Skeleton Skulls to do that!");
                }
                // As in every branch, the click is cancelled here on both success and failure.
                event.setCancelled(true);

            }
        }catch(Exception e){

        }

    }
}
