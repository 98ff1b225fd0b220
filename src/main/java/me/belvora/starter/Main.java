/*
 * Bukkit plugin entry point: on enable it merges the bundled default config into the saved file,
 * publishes itself through the static plugin field, binds each command name to its executor, and
 * registers two event listeners. The static field must be set before registerCommands runs, since
 * Discord, Help, IP and Rules read Main.plugin.getConfig() in their field initializers when they
 * are constructed there.
 */
package me.belvora.starter;

import me.belvora.starter.command.Clearchat;
import me.belvora.starter.command.Discord;
import me.belvora.starter.command.Help;
import me.belvora.starter.command.IP;
import me.belvora.starter.command.Lockchat;
import me.belvora.starter.command.Ranks;
import me.belvora.starter.command.Rules;
import me.belvora.starter.command.Shelp;
import me.belvora.starter.command.Staffchat;
import me.belvora.starter.command.Vote;
import me.belvora.starter.listener.StaffChatListener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    /**
     * Static handle the command classes use to reach the config; it is null until onEnable assigns
     * it.
     */
    public static Main plugin;

    @Override
    public void onEnable() {
        // copyDefaults(true) fills keys missing from config.yml with the jar's defaults, and
        // saveConfig writes the merged result to disk.
        this.getConfig().options().copyDefaults(true);
        saveConfig();

        plugin = this;

        registerCommands();

        //register listeners
        Bukkit.getServer().getPluginManager().registerEvents(new Lockchat(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new StaffChatListener(), this);
    }


    public void registerCommands(){
        // getCommand returns null for a name not declared in plugin.yml, so every name here must
        // appear there.
        getCommand("ip").setExecutor(new IP());
        getCommand("discord").setExecutor(new Discord());
        getCommand("help").setExecutor(new Help());
        getCommand("shelp").setExecutor(new Shelp());
        getCommand("rules").setExecutor(new Rules());
        getCommand("clearchat").setExecutor(new Clearchat());
        // This Lockchat instance is not the one registered as a listener; the two agree only
        // because the lock flag is static.
        getCommand("lockchat").setExecutor(new Lockchat());
        getCommand("staffchat").setExecutor(new Staffchat());
        getCommand("ranks").setExecutor(new Ranks());
        getCommand("vote").setExecutor(new Vote());

    }

}
