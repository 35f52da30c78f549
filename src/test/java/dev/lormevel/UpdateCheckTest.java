/*
 * Checks what each plugin prints, and whether it stays enabled, for the version a local stub
 * update API reports. Each enable call starts the stub for resource 87958, points the update.api
 * property at it, routes System.out into one shared buffer and enables the plugin. The buffer is
 * never cleared, so later checks also see earlier output.
 */
package dev.lormevel;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;
import java.io.*;
import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;
import stubs.UpdateApi;

class UpdateCheckTest {
  private final PluginManager manager = Bukkit.getServer().getPluginManager();
  private final ByteArrayOutputStream console = new ByteArrayOutputStream();

  // Enables the plugin with the update API answering latest (null: not running); returns the console.
  private String enable(JavaPlugin plugin, String latest) throws IOException {
    // Port 0 makes the system pick a free port, read back on the next line.
    HttpServer api = UpdateApi.start("0", "87958=" + latest);
    System.setProperty("update.api", "http://127.0.0.1:" + api.getAddress().getPort());
    // Stopping the stub before enabling leaves nothing listening, so the plugin's request is
    // refused.
    if (latest == null) api.stop(0);
    System.setOut(new PrintStream(console, true, "UTF-8"));
    manager.enablePlugin(plugin);
    api.stop(0);
    return console.toString("UTF-8");
  }

  @Test
  void protocolReporterLogsItsUpdateCheck() throws IOException {
    assertTrue(enable(new ProtocolReporter(), "1.6").contains("[INFO] U dont have updates!"));
    assertTrue(enable(new ProtocolReporter(), "1.7").contains("[WARNING] U have updates!"));
    ProtocolReporter plugin = new ProtocolReporter();
    assertTrue(enable(plugin, null).contains("[ERROR] Connection refused"));
    assertTrue(manager.isPluginEnabled(plugin));
  }

  @Test
  void pReportThanksOnLatestAndDisablesItselfWhenOutdated() throws IOException {
    PReport latest = new PReport();
    assertTrue(enable(latest, "1.0").contains("Latest Version: §e1.0"));
    assertTrue(manager.isPluginEnabled(latest));
    manager.disablePlugin(latest);
    assertTrue(console.toString("UTF-8").contains("Disabled!"));
    PReport outdated = new PReport();
    // (?s) lets .* cross newlines, so the new version, then 87958/, then Disabled! must appear in
    // that order.
    assertTrue(enable(outdated, "1.1").matches("(?s).*version: §e1.1\n.*87958/\n.*Disabled!\n.*"));
    assertFalse(manager.isPluginEnabled(outdated));
    PReport failed = new PReport();
    assertTrue(enable(failed, null).contains("§cERROR: Connection refused"));
    assertTrue(manager.isPluginEnabled(failed));
  }
}
