// Stands in for the app's own server, http://www.app-host.example/app-process.php, which can't be had.
// A small working replacement on the JDK's com.sun.net.httpserver: it keeps jokes, users and comments in
// memory, starting from a plain-text seed file, and answers every request from what it stores
// (shared/PROTOCOL.md). Run it on its own with: java stubs/server/appserver/AppServer.java PORT SEED
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AppServer {
    private static final String ERROR = "!!!ERROR!!!";
    private static final String SEP = "{{{{";

    static final class Joke {
        int id, flagged;
        String category, joke, punchline, ip = "", date = "", by = "";
        long unix;
    }

    static final class User {
        String password;
        boolean suspended;
    }

    static final class Comment {
        int id;
        String app, name, time, text;
    }

    private final List<Joke> jokes = new ArrayList<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final List<Comment> comments = new ArrayList<>();
    private HttpServer http;

    /**
     * Seed lines, tab-separated ('#' starts a comment):
     * joke id category flagged joke punchline | user name password suspended(0/1) | comment app name time text
     */
    public AppServer(Path seed) throws IOException {
        for (String line : Files.readAllLines(seed, StandardCharsets.UTF_8)) {
            String[] f = line.split("\t", -1);
            if (f[0].equals("joke")) {
                Joke j = new Joke();
                j.id = Integer.parseInt(f[1]);
                j.category = f[2];
                j.flagged = Integer.parseInt(f[3]);
                j.joke = f[4].replace("\\n", "\n");
                j.punchline = f[5].replace("\\n", "\n");
                j.by = "seed";
                jokes.add(j);
            } else if (f[0].equals("user")) {
                User u = new User();
                u.password = f[2];
                u.suspended = f[3].equals("1");
                users.put(f[1], u);
            } else if (f[0].equals("comment")) {
                addComment(f[1], f[2], f[3], f[4]);
            }
        }
    }

    public AppServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        AppServer server = new AppServer(Paths.get(args[1])).start(Integer.parseInt(args[0]));
        System.out.println("app-process.php stand-in on 127.0.0.1:" + server.port());
    }

    private void handle(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String answer;
        synchronized (this) {
            try {
                answer = answer(body, ex.getRemoteAddress().getAddress().getHostAddress());
            } catch (RuntimeException e) {
                answer = ERROR;
            }
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    public String answer(String body, String ip) {
        String rest = body.substring(4);
        switch (body.substring(0, 4)) {
            case "1000":
                return saveComment(rest.split("\\?\\?\\?", 5));
            case "1001":
                return getComments(rest.split("\\?\\?\\?"));
            case "8001":
                return getJokes(rest.split("\\{\\{\\{\\{"));
            case "8002":
                return submitJoke(rest.split("\\{\\{\\{\\{", -1), ip);
            case "8003":
                return getJoke(rest.split("\\{\\{\\{\\{"));
            case "8004":
                return editJoke(rest.split("\\{\\{\\{\\{", -1));
            default:
                return ERROR;
        }
    }

    // app ??? user ??? password ??? app id ??? comment
    private String saveComment(String[] f) {
        String name = f[1], password = f[2], app = f[3], text = f[4];
        String answer = "OK";
        if (password.startsWith("!!!NEW!!!")) {
            if (users.containsKey(name))
                return "TAKEN";
            User u = new User();
            u.password = password.substring("!!!NEW!!!".length());
            users.put(name, u);
            answer = "CREATED";
        } else if (!password.equals("!!!GUEST!!!")) {
            User u = users.get(name);
            if (u == null || !u.password.equals(password))
                return "LOGIN ERROR";
        }
        if (!text.isEmpty())
            addComment(app, name, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()), text);
        return answer;
    }

    private void addComment(String app, String name, String time, String text) {
        Comment c = new Comment();
        c.id = comments.size() + 1;
        c.app = app;
        c.name = name;
        c.time = time;
        c.text = text;
        comments.add(c);
    }

    // app id ??? offset: the five lowest ids above the offset, or the five newest when fewer are above it; newest first
    private String getComments(String[] f) {
        int offset = Integer.parseInt(f[1]);
        List<Comment> ofApp = new ArrayList<>();
        for (Comment c : comments)
            if (c.app.equals(f[0]))
                ofApp.add(c);
        List<Comment> above = new ArrayList<>();
        for (Comment c : ofApp)
            if (c.id > offset && above.size() < 5)
                above.add(c);
        if (above.size() < 5)
            above = ofApp.subList(Math.max(0, ofApp.size() - 5), ofApp.size());
        StringBuilder sb = new StringBuilder("[");
        for (int i = above.size() - 1; i >= 0; i--) {
            Comment c = above.get(i);
            json(sb, "post_reply_id", c.id, "name", c.name, "time", c.time, "reply_text", c.text);
        }
        return close(sb);
    }

    // last id {{{{ category
    private String getJokes(String[] f) {
        int last = Integer.parseInt(f[0]);
        StringBuilder sb = new StringBuilder("[");
        for (Joke j : jokes)
            if (j.category.equals(f[1]) && j.id > last && j.flagged == 0)
                json(sb, "id", j.id, "joke", j.joke, "punchline", j.punchline);
        return sb.length() == 1 ? ERROR : close(sb);
    }

    // category {{{{ joke {{{{ punchline {{{{ user
    private String submitJoke(String[] f, String ip) {
        User u = users.get(f[3]);
        if (u != null && u.suspended)
            return "BANNED";
        Joke j = new Joke();
        j.id = jokes.stream().mapToInt(k -> k.id).max().orElse(0) + 1;
        j.category = f[0];
        j.joke = f[1];
        j.punchline = f[2];
        j.flagged = 1;
        j.ip = ip;
        j.unix = System.currentTimeMillis() / 1000;
        j.date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(j.unix * 1000));
        j.by = f[3];
        jokes.add(j);
        return "OK";
    }

    private Joke find(String id, String category) {
        for (Joke j : jokes)
            if (String.valueOf(j.id).equals(id.trim()) && j.category.equals(category))
                return j;
        return null;
    }

    // id {{{{ category
    private String getJoke(String[] f) {
        Joke j = find(f[0], f[1]);
        if (j == null)
            return ERROR;
        StringBuilder sb = new StringBuilder("[");
        json(sb, "id", j.id, "joke", j.joke, "punchline", j.punchline, "flagged", j.flagged, "submitted_ip", j.ip,
                "submitted_date", j.date, "submitted_unix_epoch", j.unix, "submitted_by", j.by);
        return close(sb);
    }

    // id {{{{ category {{{{ joke {{{{ punchline {{{{ flagged
    private String editJoke(String[] f) {
        Joke j = find(f[0], f[1]);
        if (j == null)
            return ERROR;
        j.joke = f[2];
        j.punchline = f[3];
        j.flagged = Integer.parseInt(f[4].trim());
        return "Joke " + j.id + " saved" + (j.flagged == 0 ? "." : ", held for review.");
    }

    private static void json(StringBuilder sb, Object... pairs) {
        sb.append('{');
        for (int i = 0; i < pairs.length; i += 2) {
            sb.append('"').append(pairs[i]).append("\":");
            Object v = pairs[i + 1];
            if (v instanceof Number) {
                sb.append(v);
            } else {
                sb.append('"');
                for (char c : String.valueOf(v).toCharArray()) {
                    if (c == '"' || c == '\\')
                        sb.append('\\').append(c);
                    else if (c < 0x20)
                        sb.append(String.format("\\u%04x", (int) c));
                    else
                        sb.append(c);
                }
                sb.append('"');
            }
            sb.append(i + 2 < pairs.length ? "," : "");
        }
        sb.append("},");
    }

    private static String close(StringBuilder sb) {
        if (sb.charAt(sb.length() - 1) == ',')
            sb.setLength(sb.length() - 1);
        return sb.append(']').toString();
    }
}
