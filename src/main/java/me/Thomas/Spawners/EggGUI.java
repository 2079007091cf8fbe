/*
 * Builds and pages through a two-page "Egg Menu" of spawn eggs. Right-clicking with a lore-bearing
 * egg opens a 36-slot chest titled "Egg Menu" in dark gray. Page 1 holds eight spawn eggs, cow
 * through villager, with a next arrow in slot 35. Clicking that arrow opens a fresh inventory with
 * the same title, holding ten hostile-mob eggs and a previous arrow in slot 27; clicking that
 * arrow rebuilds page 1. Both pages share one title, so isEggMenu only recognises the menu, and
 * the page is told apart by which slot holds the arrow.
 */
package me.Thomas.Spawners;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class EggGUI implements Listener{

    /**
     * Builds the gold-named "Shiny Egg" item with one gray lore line. Each call returns a new
     * stack, so callers can change its amount without affecting other copies.
     */
    public ItemStack getSEgg(){
        ItemStack segg = new ItemStack(Material.EGG);
        ItemMeta meta = segg.getItemMeta();
        meta.setDisplayName(ChatColor.GOLD + "Shiny Egg");
        List<String> lore = new ArrayList<String>();
        lore.add(ChatColor.GRAY + "Right Click to open Egg Menu");
        // Adding the enchantment with ignoreLevelRestriction true and then hiding it with
        // HIDE_ENCHANTS gives the egg the enchanted glint without showing any enchantment text in
        // the tooltip.
        meta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        meta.setLore(lore);
        segg.setItemMeta(meta);
        return segg;
    }
    //Menu for all eggs

    @EventHandler
    public void onClick(PlayerInteractEvent event)
    {
        // The trigger only checks that the main-hand item is a plain egg with some lore. Display
        // name and enchantment are not compared, so any lore-bearing egg opens the menu. Eggs
        // without lore are ignored.
        if(event.getPlayer().getInventory().getItemInMainHand().getType().equals(Material.EGG) && event.getPlayer().getInventory().getItemInMainHand().getItemMeta().hasLore()){
            Player player = event.getPlayer();

            // Any exception thrown while building the menu is caught and ignored below, so a
            // failure leaves the player with no menu and no message.
            try{
                // Only right clicks, on air or on a block, open the menu; left clicks fall through
                // and do nothing.
                if(event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK){

                    // 9 * 4 gives four rows of nine, slots 0 to 35. The title string must equal
                    // the one isEggMenu compares against, or the arrow handlers will not recognise
                    // this inventory.
                    Inventory inv = Bukkit.createInventory(null, 9 * 4, ChatColor.DARK_GRAY + "Egg Menu");
                    if(player.openInventory(inv) != null){
                        player.getInventory().addItem(getSEgg());
                    }
                    player.openInventory(inv);

                    // Page 1 fills slots 10 to 16 (row two, columns two to eight) and slot 19 (row
                    // three, column two), leaving the border slots empty.
                    ItemStack cow = new ItemStack(Material.COW_SPAWN_EGG);
                    inv.setItem(10, cow);

                    ItemStack chicken = new ItemStack(Material.CHICKEN_SPAWN_EGG);
                    inv.setItem(11, chicken);

                    ItemStack sheep = new ItemStack(Material.SHEEP_SPAWN_EGG);
                    inv.setItem(12, sheep);

                    ItemStack pig = new ItemStack(Material.PIG_SPAWN_EGG);
                    inv.setItem(13, pig);

                    ItemStack horse = new ItemStack(Material.HORSE_SPAWN_EGG);
                    inv.setItem(14, horse);

                    ItemStack rabbit = new ItemStack(Material.RABBIT_SPAWN_EGG);
                    inv.setItem(15, rabbit);

                    ItemStack squid = new ItemStack(Material.SQUID_SPAWN_EGG);
                    inv.setItem(16, squid);

                    ItemStack villager = new ItemStack(Material.VILLAGER_SPAWN_EGG);
                    inv.setItem(19, villager);

                    //////ARROW///////

                    ItemStack arrow = new ItemStack(Material.ARROW);
                    ItemMeta meta = arrow.getItemMeta();
                    meta.setDisplayName("Page 1");
                    List<String> lore = new ArrayList<>();
                    lore.add(ChatColor.GRAY + "Next page (1/2)");
                    meta.setLore(lore);
                    arrow.setItemMeta(meta);
                    // Slot 35 is the last slot of the fourth row (3 * 9 + 8). The next-page
                    // handler fires only for an arrow in exactly this slot.
                    inv.setItem(35, arrow);

                }
            }catch(Exception e){

            }
        }
    }


    ///////////////////////////////////////////////////////////////////////Next page listeners

    static boolean isEggMenu(InventoryClickEvent event){
        // Requires that the click landed in the top inventory of the open view and that the view
        // title matches exactly. Clicks in the player's own inventory below the menu therefore
        // never count, even while the menu is open.
        return event.getClickedInventory() != null
                && event.getClickedInventory() == event.getView().getTopInventory()
                && (ChatColor.DARK_GRAY + "Egg Menu").equals(event.getView().getTitle());
    }

    /**
     * Overloads onClick on InventoryClickEvent, and Bukkit registers each handler by its parameter
     * type. Slot 35 holds an arrow only on page 1, so this handler moves from page 1 to page 2.
     */
    @EventHandler
    public void onClick(InventoryClickEvent event){
        if(isEggMenu(event) && event.getCurrentItem() != null && event.getCurrentItem().getType() == Material.ARROW && event.getSlot() == 35)
        {
            Player player = (Player) event.getWhoClicked();
            try{
                // Opens a brand-new inventory instead of clearing the current one, so nothing from
                // page 1 carries over. Its title stays identical so both arrow handlers and the
                // purchase handler still recognise it.
                Inventory inv1 = Bukkit.createInventory(null, 9 * 4, ChatColor.DARK_GRAY + "Egg Menu");
                player.openInventory(inv1);

                // Page 2 places its ten eggs at slots 10 to 16 and 19 to 21. HMobsEgg's purchase
                // branches check these exact slot numbers, so moving an egg here also requires
                // changing its slot check there.
                ItemStack zombie = new ItemStack(Material.ZOMBIE_SPAWN_EGG);
                inv1.setItem(10, zombie);

                ItemStack skeleton = new ItemStack(Material.SKELETON_SPAWN_EGG);
                inv1.setItem(11, skeleton);

                ItemStack creeper = new ItemStack(Material.CREEPER_SPAWN_EGG);
                inv1.setItem(12, creeper);

                ItemStack spider = new ItemStack(Material.SPIDER_SPAWN_EGG);
                inv1.setItem(13, spider);

                ItemStack cspider = new ItemStack(Material.CAVE_SPIDER_SPAWN_EGG);
                inv1.setItem(14, cspider);

                ItemStack enderman = new ItemStack(Material.ENDERMAN_SPAWN_EGG);
                inv1.setItem(15, enderman);

                ItemStack slime = new ItemStack(Material.SLIME_SPAWN_EGG);
                inv1.setItem(16, slime);

                ItemStack magma = new ItemStack(Material.MAGMA_CUBE_SPAWN_EGG);
                inv1.setItem(19, magma);

                ItemStack witch = new ItemStack(Material.WITCH_SPAWN_EGG);
                inv1.setItem(20, witch);

                ItemStack wskeleton = new ItemStack(Material.WITHER_SKELETON_SPAWN_EGG);
                inv1.setItem(21, wskeleton);


                ItemStack arrow = new ItemStack(Material.ARROW);
                ItemMeta meta = arrow.getItemMeta();
                meta.setDisplayName("Page 2");
                List<String> lore = new ArrayList<>();
                lore.add(ChatColor.GRAY + "Previous page (2/2)");
                meta.setLore(lore);
                arrow.setItemMeta(meta);
                // The previous arrow sits in slot 27, the first slot of the fourth row (3 * 9 +
                // 0). Slot 35 stays empty on page 2, so clicking there cannot re-trigger the
                // next-page handler.
                inv1.setItem(27, arrow);

            }catch(Exception e){

            }
        }
    }

    ///////////////////////////////////////////////////////////////////////Previous page listeners

    @EventHandler
    public void onPreviousPage(InventoryClickEvent event){

        // Fires only for an arrow in slot 27, which exists only on page 2, so this handler returns
        // from page 2 to page 1.
        if(isEggMenu(event) && event.getCurrentItem() != null && event.getCurrentItem().getType() == Material.ARROW && event.getSlot() == 27){
            Player player = (Player)event.getWhoClicked();

            try{
                Inventory inv = Bukkit.createInventory(null, 9 * 4, ChatColor.DARK_GRAY + "Egg Menu");
                player.openInventory(inv);

                // Rebuilds page 1 with the same items and slots as the right-click handler. Any
                // change to page 1's layout has to be made in both places.
                ItemStack cow = new ItemStack(Material.COW_SPAWN_EGG);
                inv.setItem(10, cow);

                ItemStack chicken = new ItemStack(Material.CHICKEN_SPAWN_EGG);
                inv.setItem(11, chicken);

                ItemStack sheep = new ItemStack(Material.SHEEP_SPAWN_EGG);
                inv.setItem(12, sheep);

                ItemStack pig = new ItemStack(Material.PIG_SPAWN_EGG);
                inv.setItem(13, pig);

                ItemStack horse = new ItemStack(Material.HORSE_SPAWN_EGG);
                inv.setItem(14, horse);

                ItemStack rabbit = new ItemStack(Material.RABBIT_SPAWN_EGG);
                inv.setItem(15, rabbit);

                ItemStack squid = new ItemStack(Material.SQUID_SPAWN_EGG);
                inv.setItem(16, squid);

                ItemStack villager = new ItemStack(Material.VILLAGER_SPAWN_EGG);
                inv.setItem(19, villager);

                ///ARROW///

                ItemStack arrow = new ItemStack(Material.ARROW);
                ItemMeta meta = arrow.getItemMeta();
                meta.setDisplayName("Page 1");
                List<String> lore = new ArrayList<>();
                lore.add(ChatColor.GRAY + "Next page (1/2)");
                meta.setLore(lore);
                arrow.setItemMeta(meta);
                // The next arrow is put back in slot 35 so the rebuilt page 1 can again move to
                // page 2.
                inv.setItem(35, arrow);

            }catch(Exception e){

            }
        }
    }









}
