// Stand-in for the update API: GET /legacy/update.php answers the version given for the query's
// resource. Start: java -cp <stubs jar> stubs.UpdateApi PORT RESOURCE=VERSION...
package stubs;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.*;

public class UpdateApi {
  public static void main(String[] args) throws IOException {
    start(args);
  }

  public static HttpServer start(String... args) throws IOException {
    Map<String, String> versions = new HashMap<>();
    for (int i = 1; i < args.length; i++) versions.put(args[i].split("=")[0], args[i].split("=")[1]);
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
    server.createContext("/legacy/update.php", exchange -> {
      String query = "&" + exchange.getRequestURI().getRawQuery();
      String version = versions.get(query.replaceAll(".*&resource=([^&]*).*", "$1"));
      byte[] body = String.valueOf(version).getBytes();
      exchange.sendResponseHeaders(version == null ? 404 : 200, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    server.start();
    return server;
  }
}
