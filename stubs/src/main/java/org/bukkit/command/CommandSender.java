// Stand-in for the Bukkit API.
package org.bukkit.command;

import java.io.PrintStream;

public class CommandSender {

    private final PrintStream out;
    private final String prefix;
    /**
     * Plain field; Bukkit changes op status through setOp.
     */
    public boolean op;

    public CommandSender(PrintStream out, String prefix) {
        this.out = out;
        this.prefix = prefix;
    }

    public void sendMessage(String message) {
        out.println(prefix + message);
    }

    public boolean isOp() {
        return op;
    }
}
