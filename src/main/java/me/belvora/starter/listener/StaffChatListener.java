/*
 * Diverts the chat of players named in sc: their public line is cancelled, and a
 * StaffChat-prefixed copy goes only to online players holding custom.staffchat, including the
 * sender if they hold it.
 */
package me.belvora.starter.listener;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class StaffChatListener implements Listener {

    public static Set<String> sc = new HashSet<>();

    @EventHandler
    public void onChat(AsyncPlayerChatEvent event) {
        if (sc.contains(event.getPlayer().getName())) {
            event.setCancelled(true);
            // The typed text is inside the translated string, so & codes a player types become
            // colours too.
            String msg = ChatColor.translateAlternateColorCodes('&', "&5StaffChat&7: &f" + event.getPlayer().getName() + "&7: " + event.getMessage());
            for (Player staff : Bukkit.getOnlinePlayers()) {
                if (staff.hasPermission("custom.staffchat")) {
                    staff.sendMessage(msg);
                }
            }
        }
    }
}
