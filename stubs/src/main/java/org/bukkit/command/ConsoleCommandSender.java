// Stand-in for the Bukkit API.
package org.bukkit.command;

import java.io.PrintStream;

public class ConsoleCommandSender extends CommandSender {

    public ConsoleCommandSender(PrintStream out) {
        super(out, "");
    }
}
