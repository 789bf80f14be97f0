/*
 * Handles /armorstands. A sender with the reload permission who passes exactly the argument
 * "reload" makes Settings re-read config.yml. Any other input gets a usage line.
 */
package me.evlerix.armorstandrestrictions.commands;

import me.evlerix.armorstandrestrictions.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ArmorStandCMD implements CommandExecutor {

    private final Main pl;

    public ArmorStandCMD(Main pl) {
        this.pl = pl;

        pl.getCommand("armorstands").setExecutor(this);

    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // The permission check runs before the arguments are parsed, so a sender without
        // permission gets the denial even when the usage is also wrong.
        if(!sender.hasPermission("armorstands.restrictions.reload")) {
            sendMsg(sender, "&cYou do not have permission to use this!");
            return true;
        }

        if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
            pl.getSettings().load(pl);
            sendMsg(sender, "&cThe ArmorStand Restrictions have been reloaded!");
            return true;
        }

        sendMsg(sender, "&cUsage: /armorstands <reload>");
        // Returning false also makes Bukkit show the usage text declared for the command.
        return false;
    }

    private void sendMsg(CommandSender sender, String msg) {
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
    }
}
