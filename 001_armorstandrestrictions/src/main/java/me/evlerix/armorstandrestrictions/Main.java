/*
 * Plugin entry point: on enable it copies the bundled config.yml into the data folder (keeping any
 * existing copy), constructs PlayerArmorStandManipulate with the plugin, then fills the shared
 * Settings from that config.
 */
package me.evlerix.armorstandrestrictions;

import me.evlerix.armorstandrestrictions.events.PlayerArmorStandManipulate;
import me.evlerix.armorstandrestrictions.settings.Settings;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    private final Settings settings = new Settings(this);

    @Override
    public void onEnable() {
        loadConfig();
        loadEvents();
        // Runs after saveResource so getConfig reads the copied file.
        getSettings().load(this);
    }

    private void loadConfig() {
        saveResource("config.yml", false);
    }

    private void loadEvents() {
        new PlayerArmorStandManipulate(this);
    }

    public Settings getSettings() {
        return settings;
    }

}
