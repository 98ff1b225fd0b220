/* Stand-in for Bukkit's Player: an operator holds every permission, anyone else none; what it is sent is printed. */
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

    private final String name;
    private final PrintStream out;
    private boolean op;

    public Player(String name, PrintStream out) {
        this.name = name;
        this.out = out;
    }

    public void setOp(boolean value) {
        op = value;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        out.println("[" + name + "] " + message);
    }

    @Override
    public boolean hasPermission(String name) {
        // The permission name is ignored, so only operator status counts, unlike Bukkit.
        return op;
    }
}
