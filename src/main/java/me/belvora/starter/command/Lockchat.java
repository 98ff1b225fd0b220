/*
 * Toggles a server-wide chat lock and enforces it: the command flips a shared flag and broadcasts
 * who changed it, while the chat handler cancels messages from players lacking custom.chatbypass
 * whenever the flag is set. The flag is static because Main registers separate executor and
 * listener instances.
 */
package me.belvora.starter.command;

import java.util.concurrent.atomic.AtomicBoolean;

import me.belvora.starter.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Lockchat implements CommandExecutor, Listener {

    /**
     * AtomicBoolean because chat events arrive on async threads; it starts unlocked on every load
     * and is not saved.
     */
    private static AtomicBoolean isChatLocked = new AtomicBoolean(false);

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (sender.hasPermission("custom.lockchat")) {
            // Arguments are ignored; each permitted call inverts the current state, so locked
            // becomes unlocked and the reverse.
            if (isChatLocked.get()) {
                Bukkit.broadcastMessage(ChatColor.GREEN + "Chat has been unlocked by: " + ChatColor.RED + sender.getName());
                isChatLocked.getAndSet(false);
            } else {
                Bukkit.broadcastMessage(ChatColor.GREEN + "Chat has been locked by: " + ChatColor.RED + sender.getName());
                isChatLocked.getAndSet(true);
            }
            return true;
        }

        //send perm message if no permission is held
        String noperm = ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("no-permissions"));
        sender.sendMessage(noperm);
        return true;
    }

    @EventHandler
    public void  aChat(AsyncPlayerChatEvent event) {
        // Cancelling the event stops the message reaching anyone, and the sender is told why;
        // bypass holders chat normally.
        if (isChatLocked.get() && !event.getPlayer().hasPermission("custom.chatbypass")) {
            event.setCancelled(true);
            event.getPlayer().sendMessage(ChatColor.RED + "Chat is currently locked by staff!");
        }
    }
}
