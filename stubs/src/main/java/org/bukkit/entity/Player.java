// Stand-in for the Bukkit API: a player that writes commands and reads replies.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

    public Player(PrintStream out, String name) {
        super(out, "to " + name + ": ");
    }
}
