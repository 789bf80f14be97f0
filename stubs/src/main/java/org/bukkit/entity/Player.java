package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.command.CommandSender;

/** Stand-in for Bukkit's Player: a named command sender. */
public class Player extends CommandSender {

    public Player(String name, PrintStream out) {
        super(name, false, out);
    }
}
