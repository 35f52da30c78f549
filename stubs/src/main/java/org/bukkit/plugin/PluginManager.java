// Stand-in for Bukkit's plugin manager: a plugin is disabled once, and only when enabled.
package org.bukkit.plugin;

import java.util.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
  private final Set<JavaPlugin> enabled = new LinkedHashSet<>();

  public void enablePlugin(JavaPlugin plugin) {
    enabled.add(plugin);
    plugin.onEnable();
  }

  public void disablePlugin(JavaPlugin plugin) {
    if (enabled.remove(plugin)) plugin.onDisable();
  }

  public boolean isPluginEnabled(JavaPlugin plugin) {
    return enabled.contains(plugin);
  }

  public void disablePlugins() {
    new ArrayList<>(enabled).forEach(this::disablePlugin);
  }
}
