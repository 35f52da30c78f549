// Stand-in for Bukkit's static access to the one server.
package org.bukkit;

import org.bukkit.command.CommandSender;

public final class Bukkit {
  private static final Server server = new Server();

  public static Server getServer() {
    return server;
  }

  public static CommandSender getConsoleSender() {
    return server.getConsoleSender();
  }
}
