package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/** Stand-in for Bukkit's ItemStack: a material and, if set, its meta. */
public record ItemStack(Material getType, ItemMeta getItemMeta) {

    public boolean hasItemMeta() {
        return getItemMeta != null;
    }
}
