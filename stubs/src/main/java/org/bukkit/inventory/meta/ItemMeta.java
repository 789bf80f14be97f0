package org.bukkit.inventory.meta;

import java.util.List;

/** Stand-in for Bukkit's ItemMeta: a display name and lore lines. */
public record ItemMeta(String getDisplayName, List<String> getLore) {

    public boolean hasLore() {
        return !getLore.isEmpty();
    }
}
