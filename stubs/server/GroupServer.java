// Stand-in for the group server the app calls (the real one can't be had): serves both
// Webservicecall paths from groups.txt beside this file. Run from the project root:
//   java stubs/server/GroupServer.java [port]      (port 8080 by default, as ServiceGenerator)
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GroupServer {

    static final String PREFIX = "/Hot Girl Group for Whastapp/";

    // category link -> {name, link}; category link -> its groups as {name, invite code}
    static final Map<String, String[]> categories = new LinkedHashMap<>();
    static final Map<String, List<String[]>> groups = new LinkedHashMap<>();

    public static void main(String[] args) throws Exception {
        String current = null;
        for (String line : Files.readAllLines(Paths.get("stubs/server/groups.txt"), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.startsWith("#")) continue;
            String[] parts = line.trim().split("\\|");
            if (Character.isWhitespace(line.charAt(0))) {
                groups.get(current).add(parts);
            } else {
                current = parts[1];
                categories.put(current, parts);
                groups.put(current, new ArrayList<>());
            }
        }
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext(PREFIX, GroupServer::handle);
        server.start();
        System.out.println("Group server on port " + port);
    }

    static void handle(HttpExchange exchange) throws java.io.IOException {
        String asked = exchange.getRequestURI().getPath().substring(PREFIX.length());
        String body;
        if (asked.equals("get_category.php")) {
            body = answer(new ArrayList<>(categories.values()));
        } else if (groups.containsKey(asked)) {
            body = answer(groups.get(asked));
        } else {
            body = "{\"status\":\"false\",\"message\":" + quote("No category has the link " + asked) + "}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    // status "true" with each {name, link} pair as data.groups
    static String answer(List<String[]> entries) {
        StringBuilder json = new StringBuilder("{\"status\":\"true\",\"data\":{\"groups\":[");
        for (int i = 0; i < entries.size(); i++) {
            if (i > 0) json.append(',');
            json.append("{\"name\":").append(quote(entries.get(i)[0]))
                    .append(",\"link\":").append(quote(entries.get(i)[1])).append('}');
        }
        return json.append("]}}").toString();
    }

    static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
