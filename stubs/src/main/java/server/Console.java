// Stand-in for the Minecraft server (see README): a console that loads the plugin jar as a server does,
// and plays one player's actions typed on standard input. Not a server.
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerEggThrowEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;

public class Console {
    private final Server server;
    private final Player player;
    private final PrintStream out;

    // The plugin jar (or classes folder); its data folder is plugins/<name>/ under serverFolder
    public Console(File plugin, File serverFolder, PrintStream out) throws Exception {
        this.out = out;
        server = new Server(out);
        player = server.getPlayer();
        JavaPlugin.load(server, plugin, serverFolder);
    }

    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        Console console = new Console(new File(args[0]), new File("."), out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                console.run(line.trim());
            } catch (RuntimeException e) {
                out.println("Error: " + e);
            }
        }
    }

    public Player getPlayer() {
        return player;
    }

    public void run(String line) {
        String[] words = line.split(" +");
        PlayerInventory inventory = player.getInventory();
        if (line.startsWith("/")) {
            server.dispatch(player, line);
        } else if (line.startsWith("console /")) {
            server.dispatch(server.getConsoleSender(), line.substring("console ".length()));
        } else if (words[0].equals("give")) {
            ItemStack item = new ItemStack(Material.valueOf(words[1].toUpperCase()));
            item.setAmount(Integer.parseInt(words[2]));
            inventory.addItem(item);
        } else if (words[0].equals("craft")) {
            Material[] grid = new Material[9];
            for (int i = 0; i < 9; i++) {
                grid[i] = Material.valueOf(words[i + 1].toUpperCase());
            }
            // Unlike crafting in the game, the grid's materials need not be in the inventory,
            // nothing is used up, and no crafting event is fired.
            ItemStack result = server.craft(grid);
            out.println(result == null ? "Nothing crafted." : "Crafted " + result);
            if (result != null) {
                inventory.addItem(result);
            }
        } else if (words[0].equals("hold")) {
            inventory.setHeldItemSlot(Integer.parseInt(words[1]));
        } else if (words[0].equals("op") || words[0].equals("deop")) {
            player.setOp(words[0].equals("op"));
        } else if (words[0].equals("rightclick")) {
            rightClick(inventory);
        } else if (words[0].equals("click")) {
            click(Integer.parseInt(words[1]));
        } else if (words[0].equals("inv")) {
            out.println("Inventory, held slot " + inventory.getHeldItemSlot() + ":");
            show(inventory);
            InventoryView view = player.getOpenInventory();
            if (view != null) {
                out.println("Open: " + view.getTitle() + ":");
                show(view.getTopInventory());
            }
            out.println("Ground: " + player.getWorld().getGround());
        } else if (!line.isEmpty()) {
            out.println("Commands: /..., console /..., give MATERIAL AMOUNT, craft M1 .. M9, hold SLOT, op, deop,"
                    + " rightclick, click SLOT, inv");
        }
    }

    // As in the game: the interact event, then a held egg is thrown and may hatch
    private void rightClick(PlayerInventory inventory) {
        // Always RIGHT_CLICK_AIR, as if no block were aimed at.
        server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
        ItemStack held = inventory.getItemInMainHand();
        if (held.getType() == Material.EGG) {
            held.setAmount(held.getAmount() - 1);
            if (held.getAmount() == 0) {
                inventory.setItem(inventory.getHeldItemSlot(), null);
            }
            // Hatching always starts true here, whereas in the game a thrown egg hatches only by
            // chance.
            PlayerEggThrowEvent event = new PlayerEggThrowEvent(true);
            server.getPluginManager().callEvent(event);
            out.println(event.isHatching() ? "The egg hatched a chicken." : "The egg hatched no chicken.");
        }
    }

    private void click(int slot) {
        InventoryView view = player.getOpenInventory();
        if (view == null) {
            out.println("No inventory is open.");
            return;
        }
        // Whether cancelled or not, no item moves here; in the game an uncancelled click picks up
        // or places the item.
        InventoryClickEvent event = new InventoryClickEvent(view, slot, player);
        server.getPluginManager().callEvent(event);
        out.println(event.isCancelled() ? "Click cancelled." : "Click not cancelled.");
    }

    private void show(Inventory inventory) {
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            if (inventory.getItem(slot) != null) {
                out.println("  " + slot + ": " + inventory.getItem(slot));
            }
        }
    }
}
