/*
 * Holds the configured blocked materials, display names and lore lines, and decides whether a
 * player may use a given item. The plugin calls load once after its config is in place; canUse
 * then checks material first, then name, then lore, and messages the player on the first match.
 */
package me.evlerix.armorstandrestrictions.settings;

import java.util.HashSet;
import java.util.Set;

import me.evlerix.armorstandrestrictions.Main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Settings {

    private final Main pl;
    private final Set<Material> restrictedMaterials;
    private final Set<String> restrictedNames;
    private final Set<String> restrictedLore;

    public Settings(Main pl) {
        this.pl = pl;
        this.restrictedMaterials = new HashSet<>();
        this.restrictedNames = new HashSet<>();
        this.restrictedLore = new HashSet<>();
    }

    /**
     * Adds to the sets without clearing them, so a second call keeps the earlier entries.
     */
    public void load(Main pl) {
        pl.getConfig().getStringList("restricted items").forEach(string -> {
            try {
                // Upper-casing lets "stone" match STONE; names that match no Material are skipped.
                Material material = Material.valueOf(string.toUpperCase());
                restrictedMaterials.add(material);
            } catch (IllegalArgumentException ignored) {}
        });
        pl.getConfig().getStringList("restricted item names").forEach(string -> {
            // Colour codes are turned into colours and then stripped, so "&cSword" is stored as
            // "Sword" and compared against stripped display names.
            String name = ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', string));
            restrictedNames.add(name);
        });
        pl.getConfig().getStringList("restricted item lores").forEach(string -> {
            String lore = ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', string));
            restrictedLore.add(lore);
        });
    }

    /**
     * A null item is allowed.
     */
    public Boolean canUse(Player player, ItemStack item) {

        if (item == null) {
            return true;
        }
        if (restrictedMaterials.contains(item.getType())) {
            sendMsg(player, "item");
            return false;
        }

        if (!item.hasItemMeta()) {
            return true;
        }

        ItemMeta meta = item.getItemMeta();
        // Only the stripped text is compared, so coloured names match the plain entries.
        if (restrictedNames.contains(ChatColor.stripColor(meta.getDisplayName()))) {
            sendMsg(player, "name");
            return false;
        }

        if (meta.hasLore()) {
            for (String lore : meta.getLore()) {
                if (restrictedLore.contains(ChatColor.stripColor(lore))) {
                    sendMsg(player, "lore");
                    return false;
                }
            }
        }

        return true;
    }

    private void sendMsg(Player player, String message) {
        // The kind picks the key, e.g. "lore" reads "messages.restricted lore".
        String translated = pl.getConfig().getString("messages.restricted "+message);
        translated = ChatColor.translateAlternateColorCodes('&', translated);
        player.sendMessage(translated);
    }

}
