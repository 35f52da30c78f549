// Stand-in for a Bukkit server: main enables the plugin jars given by their plugin.yml, and
// disables them at "stop" or the end of input.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
  private final CommandSender console = new CommandSender();
  private final PluginManager pluginManager = new PluginManager();

  public CommandSender getConsoleSender() {
    return console;
  }

  public PluginManager getPluginManager() {
    return pluginManager;
  }

  public static void main(String[] jars) throws Exception {
    PluginManager manager = Bukkit.getServer().pluginManager;
    for (String jar : jars) {
      URLClassLoader loader = new URLClassLoader(new URL[] {new File(jar).toURI().toURL()});
      Properties yml = new Properties(); // plain "key: value" lines read as properties
      yml.load(loader.getResourceAsStream("plugin.yml"));
      manager.enablePlugin((JavaPlugin) loader.loadClass(yml.getProperty("main")).getConstructor().newInstance());
    }
    Scanner in = new Scanner(System.in);
    while (in.hasNextLine() && !in.nextLine().trim().equals("stop"));
    manager.disablePlugins();
  }
}
