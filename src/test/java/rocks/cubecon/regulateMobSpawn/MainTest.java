/*
 * Runs the plug-in from target/classes inside the stub Server, feeding it console lines and
 * comparing everything it prints once colour codes and the name prefix are removed. JUnit hands
 * each test a fresh empty folder, so the plug-in starts without config.yml unless the test writes
 * one first. Within one test, later runs reuse the file that earlier runs saved. Each run builds a
 * new Server that enables the plug-in, which is why every asserted output opens with its enable
 * broadcast.
 */
package rocks.cubecon.regulateMobSpawn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {

    @TempDir
    Path folder;

    String run(String lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new Server(new File("target/classes"), folder.toFile(), new PrintStream(out, true, "UTF-8")).console(new BufferedReader(new StringReader(lines)));
        // Drops each section sign together with the code character after it, the form ChatColor
        // prints.
        return out.toString("UTF-8").replaceAll("\u00A7.", "").replace("[RegulateMobSpawn] ", "");
    }

    Path config() {
        // The stub places the data folder at plugins/ plus the name from plugin.yml.
        return folder.resolve("plugins/RegulateMobSpawn/config.yml");
    }

    @Test
    void enableBroadcastsAndWritesTheDefaultConfig() throws Exception {
        assertEquals("Geladen\n", run(""));
        assertEquals(Files.readString(Path.of("src/main/resources/config.yml")), Files.readString(config()));
    }

    @Test
    void spawnMobSwitchesAMobOffAndOnInTheConfig() throws Exception {
        assertEquals("Geladen\nzombie spawn is disabled!\n", run("spawnMob zombie false"));
        assertTrue(Files.readString(config()).endsWith("undead_horse: true\n  zombie: false\n"));
        // The second run starts from the saved zombie: false, so the first spawn is cancelled
        // until spawnMob zombie true turns it back on.
        assertEquals("Geladen\ncancelled\nzombie spawn is enabled!\nspawned\n", run("spawn world zombie\nspawnMob zombie true\nspawn world zombie"));
    }

    @Test
    void spawnMobRefusesNonOperatorsAndAnswersWrongInput() throws Exception {
        // Replies sent to a player carry the "to name: " prefix; the unprefixed lines, including
        // both usage lines from the bad switch value and the extra argument, go to the console.
        assertEquals("Geladen\nto steve: Sorry, no permissions Bro :/\nto alex: pig spawn is disabled!\ndragon is not a valid mob!\n"
                + "arrow is not a valid mob!\n/spawnMob <mob> <true|false>\n/spawnMob <mob> <true|false>\n",
                run("as steve spawnMob zombie false\nop alex\nas alex spawnMob pig false\nspawnMob dragon false\nspawnMob arrow false\n"
                        + "spawnMob zombie maybe\nspawnMob zombie false x"));
        assertFalse(Files.readString(config()).contains("zombie: false"));
    }

    @Test
    void spawnRulesFollowTheBabyAndHorseSwitches() throws Exception {
        Files.createDirectories(config().getParent());
        Files.writeString(config(), "Mobs: {baby_zombievillager: false, baby_villager: false, skeleton_horse: false, undead_horse: false}");
        // Traced: a baby zombie that is not a villager spawns; the baby zombie villager, the baby
        // villager and the skeleton and undead horses are cancelled; the donkey spawns.
        assertEquals("Geladen\nspawned\ncancelled\ncancelled\ncancelled\ncancelled\nspawned\n",
                run("spawn world zombie baby\nspawn world zombie baby villager\nspawn world villager baby\n"
                        + "spawn world horse skeleton_horse\nspawn world horse undead_horse\nspawn world horse donkey"));
        Files.writeString(config(), "Mobs: {baby_zombie: false}");
        assertEquals("Geladen\ncancelled\nspawned\n", run("spawn world zombie baby\nspawn world zombie"));
        Files.writeString(config(), "Mobs: {zombie: false}");
        // Switching a zombie off also stops its babies.
        assertEquals("Geladen\ncancelled\n", run("spawn world zombie baby"));
    }

    @Test
    void killMobRemovesTheMobFromAllThreeWorlds() throws Exception {
        assertEquals("Geladen\nspawned\nspawned\nspawned\nspawned\nAll zombies are removed!\nworld: {PIG=1}\nworld_nether: {}\nworld_the_end: {}\n",
                run("spawn world zombie\nspawn world_nether zombie\nspawn world_the_end zombie\nspawn world pig\nkillMob zombie\nlist"));
        // Each run starts with empty worlds, so no pig exists here, yet the command still reports
        // success.
        Files.writeString(config(), "World: {name: world_nether}");
        assertEquals("Geladen\nAll pigs are removed!\n", run("killMob pig"));
    }

    @Test
    void killMobRefusesNonOperatorsAndAnswersWrongInput() throws Exception {
        // A non-operator who gives no argument gets the usage rather than the permission message.
        assertEquals("Geladen\nto steve: Sorry, no permissions Bro :/\nto steve: /killMob <mob>\narrow is not a valid mob!\n/killMob <mob>\n",
                run("as steve killMob zombie\nas steve killMob\nkillMob arrow\nkillMob zombie pig"));
    }

    @Test
    void tabCompletesLivingMobsThenTrueOrFalse() throws Exception {
        String[] out = run("tab spawnMob zo\ntab killMob zo\ntab spawnMob \ntab spawnMob zombie \ntab killMob zombie \n"
                + "as steve tab spawnMob \nas steve tab killMob ").split("\n");
        assertEquals("[zombie] [zombie] [true, false] null null null", String.join(" ", out[1], out[2], out[4], out[5], out[6], out[7]));
        assertTrue(out[3].contains(", pig_zombie, ") && !out[3].matches(".*(giant|armor_stand|player|arrow).*"));
    }
}
