package stub;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.Inflater;

/**
 * Stand-in for the market server's log upload: "log" takes a zlib-deflated body of event JSON
 * lines, inflates it and keeps each event in server.posted under "log/events" (as UTF-8 JSON),
 * and answers how many it kept. A body that does not inflate is refused.
 */
final class LogRoutes {
    static final String EVENTS = "log/events";

    static void register(MarketServer server) {
        server.route("log", (query, body) -> {
            Inflater inflater = new Inflater();
            inflater.setInput(body);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new IllegalArgumentException("truncated log");
                }
                out.write(buffer, 0, n);
            }
            inflater.end();
            List<byte[]> events = new ArrayList<byte[]>();
            for (String line : new String(out.toByteArray(), "UTF-8").split("\n")) {
                if (!line.isEmpty()) {
                    events.add(MarketServer.utf8(new JSONObject(line).toString()));
                }
            }
            synchronized (server.posted) {
                server.posted.computeIfAbsent(EVENTS, k -> new ArrayList<byte[]>()).addAll(events);
            }
            return MarketServer.utf8(new JSONObject().put("result", "ok").put("count", events.size()).toString());
        });
    }
}
