/*
 * Sends each line of the vote-links config list, with & codes translated, to senders holding
 * custom.vote; other senders get the configured no-permissions message.
 */
package me.belvora.starter.command;

import me.belvora.starter.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Vote implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (!sender.hasPermission("custom.vote")) {
            Player player = (Player) sender;
            String noperm = ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("no-permissions"));
            player.sendMessage(noperm);
            return true;
        }

        //change "&" color codes to minecraft color codes
        for (String votelink : Main.plugin.getConfig().getStringList("vote-links")) {
            String votemsg = ChatColor.translateAlternateColorCodes('&', votelink);
            sender.sendMessage(votemsg);
        }
        return true;
    }
}
