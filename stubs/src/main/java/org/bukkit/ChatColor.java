// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
    /**
     * Bukkit defines many more colours.
     */
    DARK_GREEN('2'), GRAY('7'), WHITE('f'), RED('c');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    public String toString() {
        return "\u00A7" + code;
    }
}
