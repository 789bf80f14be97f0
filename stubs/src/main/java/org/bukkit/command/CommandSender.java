package org.bukkit.command;

import java.io.PrintStream;

/** Stand-in for Bukkit's CommandSender: an operator holds every permission; messages are printed. */
public class CommandSender {

    private final String name;
    private final PrintStream out;
    private boolean op;

    public CommandSender(String name, boolean op, PrintStream out) {
        this.name = name;
        this.op = op;
        this.out = out;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    /**
     * Returns the op flag for any permission, whereas Bukkit checks the sender's granted
     * permissions.
     */
    public boolean hasPermission(String permission) {
        return op;
    }

    public void sendMessage(String message) {
        out.println("[" + name + "] " + message);
    }
}
