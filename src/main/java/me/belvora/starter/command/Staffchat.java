/*
 * Toggles whether the sending player's name is in the shared StaffChatListener.sc collection and
 * reports the new state as a coloured Enabled or Disabled line. Senders without custom.staffchat
 * get the no-permissions message and nothing changes.
 */
package me.belvora.starter.command;

import me.belvora.starter.Main;
import me.belvora.starter.listener.StaffChatListener;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Staffchat implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
        Player p = (Player) sender;
        if(p.hasPermission("custom.staffchat")){
            // Membership is keyed by player name, and the contains check picks the direction:
            // present means removed and Disabled, absent means added and Enabled.
            if(StaffChatListener.sc.contains(p.getName())){
                StaffChatListener.sc.remove(p.getName());
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&5StaffChat&7:&c Disabled"));
                return true;
            }else{
                StaffChatListener.sc.add(p.getName());
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&5StaffChat&7:&a Enabled"));
                return true;
            }
        }else{
            // Only this branch reads the config.
            String noperm = ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("no-permissions"));
            sender.sendMessage(noperm);
            return true;
        }
    }

}
