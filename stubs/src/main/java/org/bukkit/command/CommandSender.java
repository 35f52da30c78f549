// Stand-in for Bukkit's console sender: prints each message on its own line.
package org.bukkit.command;

public class CommandSender {
  public void sendMessage(String message) {
    System.out.println(message);
  }
}
