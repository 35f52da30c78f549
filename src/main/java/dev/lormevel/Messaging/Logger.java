package dev.lormevel.Messaging;

import org.bukkit.Bukkit;

public final class Logger {
  public enum LogLevel { INFO, WARNING, ERROR }

  // Writes the message to the server console, marked with its level.
  public static void log(LogLevel level, String message) {
    Bukkit.getConsoleSender().sendMessage("§fProtocolReporter §e> §r[" + level + "] " + message);
  }
}
