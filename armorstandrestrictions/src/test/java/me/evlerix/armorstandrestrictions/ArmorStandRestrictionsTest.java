/*
 * Runs the plugin end to end on a Server that prints to a captured stream, feeding it scripted
 * console and player lines and comparing the printed text. Each test writes a config.yml under a
 * temporary plugins folder, starts the server and checks which armor stand uses are stopped, that
 * the bundled config is written on first start and an edited one survives a restart, and that
 * reload needs permission and rereads the file.
 */
package me.evlerix.armorstandrestrictions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ArmorStandRestrictionsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ByteArrayOutputStream out;
    private Server server;

    private Path config() {
        return new File(folder.getRoot(), "plugins/ArmorStandRestrictions/config.yml").toPath();
    }

    /**
     * Besides the given item list, adds one restricted name and one restricted lore, with a
     * distinct message per rejection kind so the output shows which rule fired.
     */
    private void writeConfig(String items) throws Exception {
        Files.createDirectories(config().getParent());
        Files.writeString(config(), "restricted items: [" + items + "]\nrestricted item names: ['&cAdmin Sword']\n"
                + "restricted item lores: ['&7Soulbound']\nmessages: {restricted item: '&citem', restricted name: name, restricted lore: lore}");
    }

    /**
     * Each call builds a fresh buffer and server, so a second call acts as a restart that reads
     * whatever config is then on disk.
     */
    private void start() throws Exception {
        out = new ByteArrayOutputStream();
        server = new Server(new PrintStream(out, true));
        server.load(getClass().getClassLoader(), new File(folder.getRoot(), "plugins"));
    }

    private String type(String... lines) throws Exception {
        // Clearing first makes the returned text cover only these lines.
        out.reset();
        server.run(new BufferedReader(new StringReader(String.join("\n", lines))));
        return out.toString();
    }

    @Test
    public void startWritesTheBundledConfigAndKeepsAnEditedOne() throws Exception {
        start();
        assertArrayEquals(getClass().getResourceAsStream("/config.yml").readAllBytes(), Files.readAllBytes(config()));
        writeConfig("STONE");
        start();
        // The edited STONE list was kept, and '&citem' is printed as '§citem'.
        assertEquals("[Alex] §citem\nAlex was stopped\n", type("Alex: stand STONE"));
    }

    @Test
    public void restrictedItemsStopThePlayerUnlessOperator() throws Exception {
        // The lowercase entry still restricts DIAMOND_SWORD, and the unknown entry adds no output.
        writeConfig("not_a_material, diamond_sword");
        start();
        // Names and lores match whatever their colour code, but only as whole lines, so 'Admin'
        // and 'Soulbound too' pass; AIR passes, and once opped the sword does too.
        assertEquals("[Alex] §citem\nAlex was stopped\n[Alex] name\nAlex was stopped\n[Alex] lore\nAlex was stopped\n"
                + "Alex went ahead\nAlex went ahead\nAlex went ahead\n", type("Alex: stand DIAMOND_SWORD", "Alex: stand STONE | &bAdmin Sword",
                "Alex: stand STONE | Pick | plain | &8Soulbound", "Alex: stand STONE | Admin | &7Soulbound too", "Alex: stand AIR",
                "op Alex", "Alex: stand DIAMOND_SWORD"));
    }

    @Test
    public void reloadNeedsThePermissionAndAppliesTheEditedConfig() throws Exception {
        writeConfig("STONE");
        start();
        writeConfig("BEDROCK");
        // Alex lacks the permission, so the old STONE list still applies; an unknown subcommand
        // prints the usage.
        assertEquals("[Alex] §cYou do not have permission to use this!\n[Alex] §citem\nAlex was stopped\n"
                + "[console] §cUsage: /armorstands <reload>\n[console] /armorstands reload\n",
                type("Alex: armorstands reload", "Alex: stand STONE", "armorstands help"));
        // The console reload picks up the BEDROCK file, so STONE now passes and BEDROCK is
        // stopped.
        assertEquals("[console] §cThe ArmorStand Restrictions have been reloaded!\nAlex went ahead\n[Alex] §citem\nAlex was stopped\n",
                type("armorstands reload", "Alex: stand STONE", "Alex: stand BEDROCK"));
    }
}
