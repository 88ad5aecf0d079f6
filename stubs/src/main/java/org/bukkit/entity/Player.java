// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

    public Player(PrintStream out, String name) {
        super(out, "to " + name + ": ");
    }
}
