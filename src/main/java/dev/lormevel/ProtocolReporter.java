/*
 * Bukkit plugin main class that, on enable, stores itself in two static fields for global access
 * and then queries the SpigotMC update endpoint once, logging whether the published version equals
 * "1.6"; an IOException is logged as an error instead of stopping the enable.
 */
package dev.lormevel;

import dev.lormevel.Messaging.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.bukkit.plugin.java.JavaPlugin;

public final class ProtocolReporter extends JavaPlugin {
    private String key = "key=YOUR_API_KEY&resource=";
    private static ProtocolReporter instance;
    public static ProtocolReporter plugin;
    @Override
    public void onEnable() {
        // Both static fields hold the same object; getPlugin and getInstance return null until
        // this has run.
        instance = this;
        plugin = this;
        versionChecker();
    }

    @Override
    public void onDisable() {

    }
    // Compares the version published on SpigotMC with the running one
    private void versionChecker(){
        try {
            // The update.api system property replaces the base URL, which defaults to the SpigotMC
            // API host.
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("update.api", "https://api.spigotmc.org") + "/legacy/update.php?key=YOUR_UPDATE_API_KEY&resource=87958").openConnection();
            connection.setDoOutput(true);
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                // Only the first line of the reply is read and compared.
                String latest = reader.readLine();
                if (latest.equals("1.6"))Logger.log(Logger.LogLevel.INFO,"U dont have updates!");
                else Logger.log(Logger.LogLevel.WARNING,"U have updates!");
            }
        } catch (IOException e) {Logger.log(Logger.LogLevel.ERROR,e.getMessage());}
    }
    public static ProtocolReporter getPlugin(){
        return plugin;
    }
    public static ProtocolReporter getInstance() {
        return instance;
    }
}
