// Stand-in for the Minecraft server's Bukkit API (see README): not a server, only what the Spawners plugin calls.
package org.bukkit.enchantments;

public enum Enchantment {
    PROTECTION_ENVIRONMENTAL
}
