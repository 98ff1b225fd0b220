/*
 * Answers the discord command from config: with no arguments it sends the discord-link line
 * between two divider lines, with one argument the error-message text, with two a fixed dark-red
 * line, and with three or more nothing. Every path returns true, so Bukkit never prints the usage
 * text.
 */
package me.belvora.starter.command;

import me.belvora.starter.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Discord implements CommandExecutor {

    FileConfiguration config = Main.plugin.getConfig();

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // The permission check runs first, so the argument count is only looked at for permitted
        // senders.
        if (!sender.hasPermission("custom.discord")) {
            Player player = (Player) sender;
            String noperm = ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("no-permissions"));
            player.sendMessage(noperm);
            return true;
        }

        // The three checks are separate ifs on exact counts; for example /discord a b matches only
        // the length-2 branch.
        if(args.length == 0){
            //change "&" color codes to minecraft color codes
            String div = ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("divider"));
            // Config values are read and colour-translated on every call rather than cached.
            String discord = ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("discord-link"));
            sender.sendMessage(div);
            sender.sendMessage(discord);
            sender.sendMessage(div);
        }


        if(args.length == 1){
            //change "&" color codes to minecraft color codes
            String errormsg = ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("error-message"));
            sender.sendMessage(errormsg);
        }

        if(args.length == 2){
            sender.sendMessage(ChatColor.DARK_RED + "No there is no backdoor with this plugin it was coded by Jordan ;)");
        }

        return true;
    }
}
