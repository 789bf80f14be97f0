package org.bukkit;

/** Stand-in for Bukkit's ChatColor: colour codes are the section sign and one of 0-9, a-f, k-o, r. */
public final class ChatColor {

    public static String stripColor(String input) {
        return input == null ? null : input.replaceAll("(?i)\u00a7[0-9a-fk-or]", "");
    }

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return textToTranslate.replaceAll("(?i)\\Q" + altColorChar + "\\E([0-9a-fk-or])", "\u00a7$1");
    }
}
