/*
 * Cancels a player's armor stand manipulation whenever the plugin settings reject the player with
 * the item in hand; the listener registers itself with the plugin manager on construction.
 */
package me.evlerix.armorstandrestrictions.events;

import me.evlerix.armorstandrestrictions.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerArmorStandManipulateEvent;

public class PlayerArmorStandManipulate implements Listener {

    private final Main pl;

    public PlayerArmorStandManipulate(Main pl) {
        this.pl = pl;

        // Registering here means constructing the listener is enough for it to receive events,
        // with no separate registration step.
        pl.getServer().getPluginManager().registerEvents(this, pl);
    }

    @EventHandler
    public void onManipulate(PlayerArmorStandManipulateEvent event) {
        // canUse has already sent the player the restriction message when it returns false.
        if(!pl.getSettings().canUse(event.getPlayer(), event.getPlayerItem())) {
            event.setCancelled(true);
        }
    }
}
