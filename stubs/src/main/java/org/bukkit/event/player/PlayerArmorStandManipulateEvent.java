package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/** Stand-in for Bukkit's PlayerArmorStandManipulateEvent: a player uses an armor stand with an item in hand. */
public class PlayerArmorStandManipulateEvent {

    private final Player player;
    private final ItemStack playerItem;
    private boolean cancelled;

    public PlayerArmorStandManipulateEvent(Player player, ItemStack playerItem) {
        this.player = player;
        this.playerItem = playerItem;
    }

    public Player getPlayer() {
        return player;
    }

    public ItemStack getPlayerItem() {
        return playerItem;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
