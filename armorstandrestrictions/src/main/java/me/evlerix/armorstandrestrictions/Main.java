/*
 * Plugin entry point: on enable it writes the bundled config.yml if it is not already there, sets
 * up the command handler and the armor stand event class, and then fills the Settings restriction
 * lists.
 */
package me.evlerix.armorstandrestrictions;

import me.evlerix.armorstandrestrictions.commands.ArmorStandCMD;
import me.evlerix.armorstandrestrictions.events.PlayerArmorStandManipulate;
import me.evlerix.armorstandrestrictions.settings.Settings;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    private final Settings settings;

    public Main() {
        settings = new Settings(this);
    }

    @Override
    public void onEnable() {
        loadConfig();
        loadCommands();
        loadEvents();

        // Settings is only created in the constructor; its lists are filled here, after config.yml
        // has been written to disk, so this first load reads the saved file.
        getSettings().load(this);
    }

    private void loadConfig() {
        saveResource("config.yml", false);
    }

    private void loadCommands() {
        new ArmorStandCMD(this);
    }

    private void loadEvents() {
        new PlayerArmorStandManipulate(this);
    }

    public Settings getSettings() {
        return settings;
    }
}
