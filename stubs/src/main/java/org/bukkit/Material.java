// Stand-in for the Minecraft server's Bukkit API (see README): not a server, only what the Spawners plugin calls.
package org.bukkit;

public enum Material {
    AIR, SPAWNER, EGG, ARROW, IRON_BARS, DIAMOND, GOLD_INGOT,
    COW_SPAWN_EGG, CHICKEN_SPAWN_EGG, SHEEP_SPAWN_EGG, PIG_SPAWN_EGG, HORSE_SPAWN_EGG, RABBIT_SPAWN_EGG,
    SQUID_SPAWN_EGG, VILLAGER_SPAWN_EGG, ZOMBIE_SPAWN_EGG, SKELETON_SPAWN_EGG, CREEPER_SPAWN_EGG,
    SPIDER_SPAWN_EGG, CAVE_SPIDER_SPAWN_EGG, ENDERMAN_SPAWN_EGG, SLIME_SPAWN_EGG, MAGMA_CUBE_SPAWN_EGG,
    WITCH_SPAWN_EGG, WITHER_SKELETON_SPAWN_EGG,
    BEEF, CHICKEN, MUTTON, PORKCHOP, LEATHER, RABBIT, INK_SAC, EMERALD,
    ROTTEN_FLESH, BONE, GUNPOWDER, STRING, SPIDER_EYE, ENDER_PEARL, SLIME_BALL, MAGMA_CREAM,
    GLOWSTONE_DUST, WITHER_SKELETON_SKULL;

    /**
     * Exact names only, ignoring case; Bukkit also accepts a minecraft: prefix and spaces for
     * underscores.
     */
    public static Material matchMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equalsIgnoreCase(name)) {
                return material;
            }
        }
        return null;
    }
}
