/*
 * Bukkit plugin entry point that, when enabled, adds two shaped crafting recipes whose nine
 * ingredients are read from the config, creates the default config file, and publishes the
 * instance through a static field. It then binds two commands to their executors and registers
 * this class plus three other listeners with the plugin manager. The only handler here stops
 * thrown eggs from hatching.
 */
package me.Thomas.Spawners;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerEggThrowEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
    /**
     * Null until onEnable assigns it, so code using it must run after the plugin is enabled.
     */
    public static Main plugin; //Init (set in OnEnable)

    public void onEnable(){

        // Both recipe builders read ingredient names through getConfig(), so they use whatever
        // config is loaded at this point.
        Bukkit.addRecipe(getSpawnerRecipe());
        Bukkit.addRecipe(getSeggRecipe());

        // Writes the bundled config.yml into the plugin folder only when no such file exists yet.
        saveDefaultConfig();

        plugin = this;

        //command for main egg
        this.getCommand("segg").setExecutor(new SEggCommand());
        this.getCommand("spawner").setExecutor(new ReloadConfig());


        //listener
        getServer().getPluginManager().registerEvents(this, this);
        getServer().getPluginManager().registerEvents(new EggGUI(), this);
        getServer().getPluginManager().registerEvents(new PMobsEgg(), this);
        getServer().getPluginManager().registerEvents(new HMobsEgg(), this);


    }

    public void onDisable(){

    }

    //Configurable recipe for (spawner)
    public ShapedRecipe getSpawnerRecipe(){
        ItemStack item = new ItemStack(Material.SPAWNER);
        NamespacedKey key = new NamespacedKey(this, "spawner");

        ShapedRecipe recipe = new ShapedRecipe(key, item);

        // Each letter is one cell of the 3x3 grid, read row by row. For example, 'A' is the
        // top-left cell and is filled from recipes.spawner.TopLeft.
        recipe.shape("ABC", "DEF", "GHI");

        // matchMaterial turns a configured name such as "iron_block" into the matching Material
        // constant.
        recipe.setIngredient('A', Material.matchMaterial(getConfig().getString("recipes.spawner.TopLeft")));
        recipe.setIngredient('B', Material.matchMaterial(getConfig().getString("recipes.spawner.TopMiddle")));
        recipe.setIngredient('C', Material.matchMaterial(getConfig().getString("recipes.spawner.TopRight")));
        recipe.setIngredient('D', Material.matchMaterial(getConfig().getString("recipes.spawner.MiddleLeft")));
        recipe.setIngredient('E', Material.matchMaterial(getConfig().getString("recipes.spawner.Middle")));
        recipe.setIngredient('F', Material.matchMaterial(getConfig().getString("recipes.spawner.MiddleRight")));
        recipe.setIngredient('G', Material.matchMaterial(getConfig().getString("recipes.spawner.BottomLeft")));
        recipe.setIngredient('H', Material.matchMaterial(getConfig().getString("recipes.spawner.BottomMiddle")));
        recipe.setIngredient('I', Material.matchMaterial(getConfig().getString("recipes.spawner.BottomRight")));

        return recipe;

    }

    //Configurable recipe for (shiny egg)
    public ShapedRecipe getSeggRecipe(){
        ItemStack segg = new ItemStack(Material.EGG);
        ItemMeta meta = segg.getItemMeta();
        meta.setDisplayName(ChatColor.GOLD + "Shiny Egg");
        List<String> lore = new ArrayList<String>();
        lore.add(ChatColor.GRAY + "Right Click to open Egg Menu");
        // The unsafe flag set to true allows any level. HIDE_ENCHANTS keeps the enchantment off
        // the tooltip, so the item only shows the glint.
        meta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        meta.setLore(lore);
        segg.setItemMeta(meta);

        // Uses a different key from the spawner recipe so both can be registered side by side.
        NamespacedKey key = new NamespacedKey(this, "shiny_egg");
        ShapedRecipe recipe = new ShapedRecipe(key, segg);

        recipe.shape("ABC", "DEF", "GHI");

        // Same grid layout as the spawner recipe, but read from the recipes.shinyegg section.
        recipe.setIngredient('A', Material.matchMaterial(getConfig().getString("recipes.shinyegg.TopLeft")));
        recipe.setIngredient('B', Material.matchMaterial(getConfig().getString("recipes.shinyegg.TopMiddle")));
        recipe.setIngredient('C', Material.matchMaterial(getConfig().getString("recipes.shinyegg.TopRight")));
        recipe.setIngredient('D', Material.matchMaterial(getConfig().getString("recipes.shinyegg.MiddleLeft")));
        recipe.setIngredient('E', Material.matchMaterial(getConfig().getString("recipes.shinyegg.Middle")));
        recipe.setIngredient('F', Material.matchMaterial(getConfig().getString("recipes.shinyegg.MiddleRight")));
        recipe.setIngredient('G', Material.matchMaterial(getConfig().getString("recipes.shinyegg.BottomLeft")));
        recipe.setIngredient('H', Material.matchMaterial(getConfig().getString("recipes.shinyegg.BottomMiddle")));
        recipe.setIngredient('I', Material.matchMaterial(getConfig().getString("recipes.shinyegg.BottomRight")));

        return recipe;

    }

    //To stop spawning of chicken while throwing egg
    @EventHandler
    public void onThrow(PlayerEggThrowEvent event){
        // Applies to every thrown egg, shiny or plain, since the handler does not check which item
        // was thrown.
        event.setHatching(false);
    }

}
