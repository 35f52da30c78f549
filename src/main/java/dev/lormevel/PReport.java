/*
 * Bukkit plugin entry point that prints enable and disable banners to the console and runs a
 * one-shot version check on enable. The check reads the first line of an HTTP response and
 * compares it with the hard-coded version string. On a match it prints a thank-you; otherwise it
 * prints an outdated warning and disables the plugin itself.
 */
package dev.lormevel;

import dev.lormevel.Utils.Randomizer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class PReport extends JavaPlugin {

  public static String pluginversion = "1.0";
  /**
   * Captured once when the class loads and used for the banners, while the version check fetches
   * the console sender from the server each time.
   */
  public static CommandSender cs = Bukkit.getConsoleSender();

  @Override
  public void onEnable() {
    cs.sendMessage("§fPReporter §e> §a");
    cs.sendMessage("§fPReporter §e> §aPlugin was Enabled!");
    cs.sendMessage("§fPReporter §e> §a");
    // Runs synchronously, so onEnable does not return until the HTTP request finishes or fails.
    versionChecker();
  }

  @Override
  public void onDisable() {
    cs.sendMessage("§fPReporter §e> §a");
    cs.sendMessage("§fPReporter §e> §cPlugin was Disabled!");
    cs.sendMessage("§fPReporter §e> §a");
  }

  private void versionChecker() {
    try {
      String key = Randomizer.generateRandomKey(5000);
      // The base address can be overridden with the update.api system property, and the random key
      // and fixed resource number are appended as query parameters.
      URL url =
          new URL(System.getProperty("update.api", "https://api.spigotmc.org") + "/legacy/update.php?key=" + key + "&resource=" + 87958);
      HttpURLConnection connection = (HttpURLConnection) url.openConnection();
      connection.setDoOutput(true);
      try (BufferedReader bf = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
        String version = bf.readLine();
        // Exact string match, so any difference counts as outdated: a local 1.1 against a remote
        // 1.0 still takes the else branch.
        if (version.equals(pluginversion)) {
          this.getServer().getConsoleSender().sendMessage(
              "§fPReporter §e> §aBig thanks for using latest version of the plugin!");
          this.getServer().getConsoleSender().sendMessage("§fPReporter §e> §aCurrent version: §e" + pluginversion);
          this.getServer().getConsoleSender().sendMessage("§fPReporter §e> §aLatest Version: §e" + version);
        } else {
          this.getServer().getConsoleSender().sendMessage("§fPReporter §e> §cError: You are using an outdated plugin version! Your current version: §e" + pluginversion + "§c, Latest version: §e" + version);
          this.getServer().getConsoleSender()
              .sendMessage("§fPReporter §e> §cWe are love our users and we love they, because it, we disabled plugin!");
          this.getServer().getConsoleSender().sendMessage("§fPReporter §e> §cDownload latest version here:");
          this.getServer().getConsoleSender().sendMessage("§fPReporter §e> §ehttps://www.spigotmc.org/resources/protocolreporter.87958/");
          // Disabling from here triggers onDisable, so the disabled banner follows the download
          // message.
          getServer().getPluginManager().disablePlugin(this);
        }
      }
    } catch (IOException e) {
      // Network or read failures only log the message, and the plugin stays enabled.
      Bukkit.getServer().getConsoleSender().sendMessage("§cERROR: " + e.getMessage());
    }
  }
}
