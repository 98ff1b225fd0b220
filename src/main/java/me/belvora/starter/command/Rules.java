/*
 * Sends each entry of the rules config list as a coloured chat line when the command has no
 * arguments. One argument sends error-message, two a fixed dark-red line, and three or more
 * nothing. No permission is checked, and true is always returned.
 */
package me.belvora.starter.command;

import me.belvora.starter.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public class Rules implements CommandExecutor {

    FileConfiguration config = Main.plugin.getConfig();

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // Each list entry becomes one message, in config order, after & codes are turned into
        // colour codes.
        if(args.length == 0){
            //change "&" color codes to minecraft color codes
            for (String rules : Main.plugin.getConfig().getStringList("rules")) {
                String rules1 = ChatColor.translateAlternateColorCodes('&', rules);
                sender.sendMessage(rules1);
            }
        }


        // Exactly one argument prints the configured error text instead of the rules.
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
