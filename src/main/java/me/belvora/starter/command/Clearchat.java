/*
 * Clears everyone's chat view for senders holding custom.clearchat by broadcasting blank lines,
 * then announces who cleared it.
 */
package me.belvora.starter.command;

import me.belvora.starter.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Clearchat implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // Senders without permission get the configured no-permissions text with & codes
        // translated, and nothing is broadcast.
        if (!sender.hasPermission("custom.clearchat")) {
            String noperm = ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("no-permissions"));
            sender.sendMessage(noperm);
            return true;
        }

        // Each pass broadcasts one empty line to all players, 100 in total, pushing earlier
        // messages up out of view.
        for (int x = 0; x < 100; x++) {
           Bukkit.broadcastMessage("");
        }
        Bukkit.broadcastMessage(ChatColor.GREEN + "Chat has been cleared by: " + ChatColor.DARK_PURPLE + sender.getName());
        return true;
    }
}
