/*
 * Holds the restriction lists taken from config and decides whether a player may use an item.
 * load() rebuilds three sets: materials, display names and lore lines. canUse() checks an item
 * against them in that order and messages the player on the first match. Names and lore are
 * compared with colour codes stripped on both sides, so a coloured copy of a configured text still
 * matches.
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

        restrictedMaterials = new HashSet<>();
        restrictedNames = new HashSet<>();
        restrictedLore = new HashSet<>();
    }

    public void load(Main pl) {
        pl.reloadConfig();

        // Drop entries from a previous load so removed config entries stop applying
        restrictedMaterials.clear();
        restrictedNames.clear();
        restrictedLore.clear();

        pl.getConfig().getStringList("restricted items")
                .forEach(string -> {

                    try {
                        // Entries are upper-cased before the lookup, so "diamond_sword" matches
                        // DIAMOND_SWORD. An entry that is not a Material constant throws
                        // IllegalArgumentException and is skipped without notice.
                        Material material = Material.valueOf(string.toUpperCase());

                        restrictedMaterials.add(material);
                    } catch (IllegalArgumentException ignored) {}
                });

        pl.getConfig().getStringList("restricted item names")
                .forEach(string -> {
                    // The & codes are converted and then stripped, so "&cSword" is stored as
                    // "Sword". This matches how canUse strips the item's name before comparing.
                    String name = ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', string));

                    restrictedNames.add(name);

                });

        pl.getConfig().getStringList("restricted item lores")
                .forEach(string -> {
                    String lore = ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', string));

                    restrictedLore.add(lore);

                });
    }

    public Boolean canUse(Player player, ItemStack item) {
        // The bypass permission skips every check, and a null item always counts as usable.
        if(player.hasPermission("armorstands.restrictions.bypass")) return true;
        if(item == null) return true;

        if(restrictedMaterials.contains(item.getType())) {
            sendMsg(player, "item");
            return false;
        }

        // An item without meta has no name or lore, so the material check is the only one that
        // applies to it.
        if(!item.hasItemMeta()) return true;

        ItemMeta meta = item.getItemMeta();

        if(restrictedNames.contains(ChatColor.stripColor(meta.getDisplayName()))) {
            sendMsg(player, "name");
            return false;
        }

        if(meta.hasLore()) {
            // A single lore line equal to a configured entry blocks the item. The lines are
            // compared one by one and never joined.
            for(String lore : meta.getLore()) {
                if(restrictedLore.contains(ChatColor.stripColor(lore))) {
                    sendMsg(player, "lore");
                    return false;
                }
            }
        }

        return true;
    }

    private void sendMsg(Player player, String message) {
        // The argument picks the config key. For example, "item" reads "messages.restricted item".
        String translated = pl.getConfig().getString("messages.restricted " + message);

        translated = ChatColor.translateAlternateColorCodes('&', translated);

        player.sendMessage(translated);
    }
}
