package org.bukkit;

/** Stand-in for Bukkit's Material: a few of its constants. */
public enum Material {
    AIR, STONE, BEDROCK, DIAMOND_SWORD
}
