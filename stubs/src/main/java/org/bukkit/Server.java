/*
 * Unlike Bukkit's Server, which is an interface with no script runner, this class loads each
 * plug-in from its plugin.yml and then reads lines. 'op NAME' from the console makes a player an
 * operator. 'NAME: stand MATERIAL | name | lore…' fires an armor-stand event and prints whether it
 * was stopped. A line naming a declared command runs it, and any other line prints Unknown
 * command.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerArmorStandManipulateEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for a Minecraft server: enables the plug-ins, then runs console lines (see the README). */
public class Server {

    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private final PrintStream out;
    private final CommandSender console;

    public Server(PrintStream out) {
        this.out = out;
        console = new CommandSender("console", true, out);
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(System.out);
        for (File jar : new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"))) {
            server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}), jar.getParentFile());
        }
        server.run(new BufferedReader(new InputStreamReader(System.in)));
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Command getPluginCommand(String name) {
        return commands.get(name);
    }

    public void load(ClassLoader loader, File plugins) throws Exception {
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        ((Map<String, Map<String, String>>) description.get("commands")).forEach((name, command) -> commands.put(name, new Command(command.get("usage"))));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(plugins, (String) description.get("name")));
        plugin.onEnable();
        out.println("Enabled " + description.get("name"));
    }

    public void run(BufferedReader in) throws Exception {
        for (String line; (line = in.readLine()) != null; ) {
            String[] parts = line.split(": ", 2);
            CommandSender sender = parts.length == 2 ? player(parts[0]) : console;
            String[] words = parts[parts.length - 1].trim().split(" +");
            if (sender == console && words[0].equals("op")) {
                player(words[1]).setOp(true);
            } else if (sender instanceof Player player && words[0].equals("stand")) {
                List<String> fields = Arrays.asList(ChatColor.translateAlternateColorCodes('&', parts[1].trim().substring(5)).split("\\|"));
                fields.replaceAll(String::trim);
                ItemMeta meta = fields.size() > 1 ? new ItemMeta(fields.get(1), fields.subList(2, fields.size())) : null;
                PlayerArmorStandManipulateEvent event = new PlayerArmorStandManipulateEvent(player, new ItemStack(Material.valueOf(fields.get(0)), meta));
                pluginManager.callEvent(event);
                out.println(parts[0] + (event.isCancelled() ? " was stopped" : " went ahead"));
            } else if (commands.containsKey(words[0])) {
                commands.get(words[0]).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
            } else {
                out.println("Unknown command: " + words[0]);
            }
        }
    }

    private Player player(String name) {
        return players.computeIfAbsent(name, key -> new Player(key, out));
    }
}
