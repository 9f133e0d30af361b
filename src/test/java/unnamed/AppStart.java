/*
 * Drives the app from a text script under Robolectric. Each line is either a host action, such as
 * adding a Bluetooth device or answering a permission request or a scan, or an engine call with
 * JSON arguments. Each reply is printed, or noted as waiting while it is parked, followed by the
 * lines from host.printed().
 */
package unnamed;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches MainActivity as the launcher does and plays the engine and the user from the
 * calls file named by -Dcalls (see README), printing each reply and what the printers received.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
   @Test
   public void start() throws Exception {
      List<String> lines = Files.readAllLines(Paths.get(System.getProperty("calls", "example.calls")));
      // Only a first line of the form "!link <uri>" sets the launch deep link; it is removed so
      // the loop does not run it.
      String link = !lines.isEmpty() && lines.get(0).startsWith("!link ") ? lines.remove(0).substring(6).trim() : null;
      Host host = new Host(link);
      for (String line : lines) {
         line = line.trim();
         // Blank lines and lines starting with # are skipped.
         if (line.isEmpty() || line.startsWith("#")) {
            continue;
         }
         System.out.println("> " + line);
         // Splitting at most once keeps the argument whole, and "!bluetooth" splits its rest once
         // more: "AA:BB POS 2" gives the name "POS 2".
         String[] parts = line.split("\\s+", 2);
         String rest = parts.length > 1 ? parts[1] : "";
         Host.Reply reply;
         switch (parts[0]) {
            case "!bluetooth":
               String[] device = rest.split("\\s+", 2);
               host.bluetooth(device[0], device.length > 1 ? device[1] : null);
               continue;
            case "!q2i":
               host.installQ2i();
               continue;
            case "!grant":
            case "!deny":
               reply = host.answerPermissions(parts[0].equals("!grant"));
               break;
            case "!scan":
               reply = host.scan(rest);
               break;
            case "!scan-cancel":
               reply = host.scan(null);
               break;
            default:
               Map<String, Object> arguments = new HashMap<>();
               JSONObject json = new JSONObject(rest.isEmpty() ? "{}" : rest);
               for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                  String key = keys.next();
                  // JSON null becomes Java null rather than JSONObject.NULL.
                  arguments.put(key, json.isNull(key) ? null : json.get(key));
               }
               reply = host.call(parts[0], arguments);
         }
         // A parked reply, such as a scan still open, is not done until a later action answers it.
         System.out.println(reply.done ? "< " + reply : "< (waiting for the host)");
         for (String printed : host.printed()) {
            System.out.println("  | " + printed);
         }
      }
   }
}
