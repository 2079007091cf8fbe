/*
 * Drives the Spawners plugin end to end by feeding text lines to a console and checking what it
 * prints, the player's inventories, the world's ground list and the saved config. Each test gets a
 * fresh console over its own temporary server folder, so config edits and recipes never leak
 * between tests. The helpers capture output per call, read slots as "slot=TYPE" text and edit
 * config.yml in place, and calling start() again over the same folder acts as a restart that
 * rereads the edited file.
 */
package me.Thomas.Spawners;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.StringJoiner;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import server.Console;

// The plugin as the stand-in server's console loads it from plugin.yml, played line by line
class SpawnersTest {
    /**
     * A craft line lists nine materials row by row, which Server.craft checks against each
     * ShapedRecipe's three rows of three; here iron bars ring a diamond centre.
     */
    private static final String SPAWNER_GRID = "craft iron_bars iron_bars iron_bars iron_bars diamond iron_bars iron_bars iron_bars iron_bars";
    /**
     * Expected menu contents in the format slots() builds: passive eggs in slots 10 to 16 and 19,
     * with the page arrow in 35, the last of 36 slots.
     */
    private static final String PAGE_1 = "10=COW_SPAWN_EGG 11=CHICKEN_SPAWN_EGG 12=SHEEP_SPAWN_EGG 13=PIG_SPAWN_EGG"
            + " 14=HORSE_SPAWN_EGG 15=RABBIT_SPAWN_EGG 16=SQUID_SPAWN_EGG 19=VILLAGER_SPAWN_EGG 35=ARROW";
    /**
     * Page 2 has hostile eggs and its arrow in 27, the first slot of the bottom row.
     */
    private static final String PAGE_2 = "10=ZOMBIE_SPAWN_EGG 11=SKELETON_SPAWN_EGG 12=CREEPER_SPAWN_EGG 13=SPIDER_SPAWN_EGG"
            + " 14=CAVE_SPIDER_SPAWN_EGG 15=ENDERMAN_SPAWN_EGG 16=SLIME_SPAWN_EGG 19=MAGMA_CUBE_SPAWN_EGG"
            + " 20=WITCH_SPAWN_EGG 21=WITHER_SKELETON_SPAWN_EGG 27=ARROW";

    @TempDir
    File serverFolder;
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    /**
     * Built once per test instance and compared by type and meta, as ItemStack.isSimilar does, so
     * a plain egg never counts as a shiny one.
     */
    private final ItemStack shinyEgg = new SEggCommand().getSEgg();
    private Console console;

    @BeforeEach
    void start() throws Exception {
        // Plugin classes come from target/classes and the server folder from @TempDir; println
        // output is flushed at once and captured as UTF-8.
        console = new Console(new File("target/classes"), serverFolder, new PrintStream(output, true, StandardCharsets.UTF_8));
    }

    // What the console printed for these lines
    private String run(String... lines) {
        // Clearing first makes the returned text hold only what these lines printed, not earlier
        // setup calls.
        output.reset();
        for (String line : lines) {
            console.run(line);
        }
        return output.toString(StandardCharsets.UTF_8);
    }

    private PlayerInventory inventory() {
        return console.getPlayer().getInventory();
    }

    private Inventory menu() {
        return console.getPlayer().getOpenInventory().getTopInventory();
    }

    private Path configFile() {
        return serverFolder.toPath().resolve("plugins/Spawners/config.yml");
    }

    private void editConfig(String from, String to) throws IOException {
        // A plain text replace: if from is absent, the file is rewritten unchanged and the test
        // goes on silently.
        Files.writeString(configFile(), Files.readString(configFile()).replace(from, to));
    }

    private static String slots(Inventory inventory) {
        StringJoiner joiner = new StringJoiner(" ");
        // Empty slots are skipped, so only occupied ones appear, in ascending slot order.
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            if (inventory.getItem(slot) != null) {
                joiner.add(slot + "=" + inventory.getItem(slot).getType());
            }
        }
        return joiner.toString();
    }

    @Test
    void enablingWritesConfigAndTheCommandsAnswer() throws IOException {
        // The written config must match the bundled resource exactly.
        assertEquals(Files.readString(Path.of("src/main/resources/config.yml")), Files.readString(configFile()));
        assertTrue(run("console /spawner reload").startsWith("[Console] \u00A78[\u00A76Spawners"));
    }

    @Test
    void configuredGridsCraftAndAnEditedRecipeCountsAtTheNextStart() throws Exception {
        assertEquals("Crafted 1 SPAWNER\n", run(SPAWNER_GRID));
        run("craft gold_ingot gold_ingot gold_ingot gold_ingot egg gold_ingot gold_ingot gold_ingot gold_ingot");
        assertTrue(inventory().containsAtLeast(shinyEgg, 1));
        // No recipe matches nine eggs, so Server.craft returns null.
        assertEquals("Nothing crafted.\n", run("craft egg egg egg egg egg egg egg egg egg"));

        editConfig("Middle: DIAMOND", "Middle: EMERALD");
        // Rebuilding the console over the same folder keeps the edited config, so the new middle
        // ingredient applies from here.
        start();
        assertEquals("Nothing crafted.\n", run(SPAWNER_GRID));
        assertEquals("Crafted 1 SPAWNER\n", run(SPAWNER_GRID.replace("diamond", "emerald")));
    }

    @Test
    void seggGivesAShinyEggOrDropsItWhenTheInventoryIsFull() {
        run("op", "/segg");
        assertTrue(inventory().containsAtLeast(shinyEgg, 1));
        // 2304 is 36 times 64; the test relies on this filling all 36 slots so the second egg
        // cannot fit.
        run("give beef 2304", "/segg");
        assertFalse(inventory().containsAtLeast(shinyEgg, 2));
        // The first ground entry is the dropped egg; its text carries the meta, where the name
        // appears.
        assertTrue(console.getPlayer().getWorld().getGround().get(0).contains("Shiny Egg"));
    }

    @Test
    void seggIsRefusedWithoutPermissionAndFromTheConsole() {
        assertEquals("[Steve] \u00A7cYou don't have permission to use this command!\n", run("/segg"));
        assertEquals("[Console] You cannot do this.\n", run("console /segg"));
        // Neither refusal gave an item, so slot 0 stays empty.
        assertNull(inventory().getItem(0));
    }

    @Test
    void reloadSendsTheMessageAndReadsTheConfigAgain() throws IOException {
        editConfig("Recipes change at the next start.", "&aEdited.");
        // The second message line still shows the old text, so the message goes out before the
        // file is read again, and only the stored config sees the edit.
        assertEquals("[Steve] \u00A78[\u00A76Spawners\u00A78] \u00A77Config reloaded.\n"
                + "[Steve] \u00A77Recipes change at the next start.\n", run("op", "/spawner reload"));
        // Stored strings keep their "&" codes; translation happens only when sent.
        assertEquals(List.of("&8[&6Spawners&8] &7Config reloaded.", "&7&aEdited."),
                Main.plugin.getConfig().getStringList("reload.message"));
    }

    @Test
    void reloadWithoutArgumentOrPermission() {
        assertEquals("[Steve] \u00A7cNo!\n", run("/spawner reload"));
        assertEquals("[Steve] \u00A7cUsage: /spawner reload\n", run("op", "/spawner"));
    }

    @Test
    void rightClickWithAShinyEggOpensPage1AndGivesTheEggBackButAPlainEggOpensNothing() {
        // A plain egg is similar to neither shiny egg, so right-clicking it opens no menu.
        run("give egg 1", "rightclick");
        assertNull(console.getPlayer().getOpenInventory());
        run("op", "/segg", "rightclick");
        assertEquals("\u00A78Egg Menu", console.getPlayer().getOpenInventory().getTitle());
        assertEquals(36, menu().getSize());
        assertEquals(PAGE_1, slots(menu()));
        assertTrue(menu().getItem(35).toString().contains("\"Page 1\""));
        // Opening the menu must not use up the shiny egg.
        assertTrue(inventory().containsAtLeast(shinyEgg, 1));
    }

    @Test
    void arrowsTurnThePages() {
        run("op", "/segg", "rightclick", "click 35");
        assertEquals(PAGE_2, slots(menu()));
        assertTrue(menu().getItem(27).toString().contains("\"Page 2\""));
        run("click 27");
        assertEquals(PAGE_1, slots(menu()));
        // Slot 0 is empty on page 1, and that click is left uncancelled.
        assertEquals("Click not cancelled.\n", run("click 0"));
    }

    @Test
    void buyingAPassiveEggTakesTheFeeAndAShinyEgg() {
        // Two shiny eggs, since each purchase costs one along with its material fee.
        run("op", "/segg", "/segg", "rightclick", "give beef 32", "give emerald 16");
        assertEquals("Click cancelled.\n", run("click 10"));
        assertTrue(inventory().contains(Material.COW_SPAWN_EGG));
        assertFalse(inventory().contains(Material.BEEF));
        // One shiny egg was spent, so at most one is left.
        assertFalse(inventory().containsAtLeast(shinyEgg, 2));
        run("click 19");
        assertTrue(inventory().contains(Material.VILLAGER_SPAWN_EGG));
        assertFalse(inventory().contains(Material.EMERALD));
    }

    @Test
    void shortOfTheFeeNothingIsTaken() {
        run("op", "/segg", "rightclick", "give beef 31");
        // 31 beef is one short, and the refusal takes neither beef nor the shiny egg.
        assertEquals("[Steve] \u00A7cYou need 32 Beefs to do that!\nClick cancelled.\n", run("click 10"));
        assertFalse(inventory().contains(Material.COW_SPAWN_EGG));
        assertTrue(inventory().containsAtLeast(new ItemStack(Material.BEEF), 31));
        assertTrue(inventory().containsAtLeast(shinyEgg, 1));
        // 33 more makes 64; this purchase leaves 32 beef and no shiny egg.
        run("give beef 33", "click 10");
        // With the shiny egg gone, 32 beef still gets the same fee message and nothing is taken.
        assertEquals("[Steve] \u00A7cYou need 32 Beefs to do that!\nClick cancelled.\n", run("click 10"));
        assertTrue(inventory().containsAtLeast(new ItemStack(Material.BEEF), 32));
    }

    @Test
    void aFullInventoryGetsTheBoughtEggAtItsFeet() {
        // The filled inventory leaves no room, so both bought eggs land on the ground.
        run("op", "/segg", "/segg", "rightclick", "give beef 2176", "give rotten_flesh 32", "click 10", "click 35", "click 10");
        // Location prints as x y z doubles, giving the player's position 0 64 0.
        assertEquals(List.of("1 COW_SPAWN_EGG at 0.0 64.0 0.0", "1 ZOMBIE_SPAWN_EGG at 0.0 64.0 0.0"),
                console.getPlayer().getWorld().getGround());
    }

    @Test
    void buyingAHostileEggOnPage2() {
        run("op", "/segg", "/segg", "rightclick", "click 35", "give rotten_flesh 32", "give wither_skeleton_skull 4");
        assertEquals("Click cancelled.\n", run("click 10"));
        assertTrue(inventory().contains(Material.ZOMBIE_SPAWN_EGG));
        assertFalse(inventory().contains(Material.ROTTEN_FLESH));
        assertFalse(inventory().containsAtLeast(shinyEgg, 2));
        run("click 21");
        assertTrue(inventory().contains(Material.WITHER_SKELETON_SPAWN_EGG));
        assertFalse(inventory().contains(Material.WITHER_SKELETON_SKULL));
        run("give rotten_flesh 32");
        // Both shiny eggs are spent, so even the full 32 flesh is refused and kept.
        assertEquals("[Steve] \u00A7cYou need 32 Rotten Flesh to do that!\nClick cancelled.\n", run("click 10"));
        assertTrue(inventory().contains(Material.ROTTEN_FLESH));
    }

    @Test
    void nothingIsBoughtOutsideTheEggMenu() {
        // A chest with eggs in the same slots as the menu shows a purchase is tied to the egg
        // menu, not to slot numbers or items.
        Inventory chest = Bukkit.createInventory(null, 27, "Chest");
        chest.setItem(10, new ItemStack(Material.ZOMBIE_SPAWN_EGG));
        chest.setItem(19, new ItemStack(Material.VILLAGER_SPAWN_EGG));
        console.getPlayer().openInventory(chest);
        run("give rotten_flesh 32", "give emerald 16");
        assertEquals("Click not cancelled.\n", run("click 10"));
        assertFalse(inventory().contains(Material.ZOMBIE_SPAWN_EGG));
        assertEquals("Click not cancelled.\n", run("click 19"));
        assertFalse(inventory().contains(Material.VILLAGER_SPAWN_EGG));
    }

    @Test
    void aThrownEggHatchesNoChicken() {
        // The thrown egg is cancelled as a hatch, and slot 0 shows it was used up.
        assertEquals("The egg hatched no chicken.\n", run("give egg 1", "rightclick"));
        assertNull(inventory().getItem(0));
    }
}
