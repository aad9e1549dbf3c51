// Stand-in for the game's server, which can't be had here: the two calls the app makes, on the
// JDK's own HTTP server. server_url in the manifest's meta-data points the app at it.
//   GET /api/idCard/check?content=X  X is the app's AES.encode of {"name","cardNo","gameAppkey"};
//       resultCode 0 when name and cardNo are given and gameAppkey is this server's key.
//   GET /api/juvenile/playGame       playGame true on the days minors may play.
// Alone: java gameserver.GameServer PORT [GAME_APP_KEY [DAY ...]], with org.json on the class path
// (android-all has it); see the README.
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.EnumSet;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class GameServer {
    /** The key that the game and its server share for the content of an ID check. */
    private static final String AES_KEY = "qdd.game.aes.key";
    public static final Set<DayOfWeek> WEEKEND = EnumSet.of(DayOfWeek.FRIDAY, DayOfWeek.SATURDAY, DayOfWeek.SUNDAY);

    private final String gameAppKey;
    private final Set<DayOfWeek> playDays;
    private HttpServer server;

    public GameServer(String gameAppKey, Set<DayOfWeek> playDays) {
        this.gameAppKey = gameAppKey;
        this.playDays = playDays;
    }

    /** Starts on 127.0.0.1; port 0 takes a free one. Returns the base URL. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/idCard/check", exchange -> reply(exchange, "resultCode", checkIdCard(exchange.getRequestURI().getRawQuery())));
        server.createContext("/api/juvenile/playGame", exchange -> reply(exchange, "playGame", playDays.contains(LocalDate.now().getDayOfWeek())));
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** 0: verified; 1: name or ID number missing, or another game's key; 2: unreadable content. */
    private int checkIdCard(String query) {
        JSONObject content;
        try {
            String hex = query.substring(query.indexOf("content=") + "content=".length());
            byte[] encrypted = new byte[hex.length() / 2];
            for (int i = 0; i < encrypted.length; i++) {
                encrypted[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            }
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            content = new JSONObject(new String(cipher.doFinal(encrypted), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return 2;
        }
        boolean verified = !content.optString("name").isEmpty() && !content.optString("cardNo").isEmpty()
                && gameAppKey.equals(content.optString("gameAppkey"));
        return verified ? 0 : 1;
    }

    private static void reply(HttpExchange exchange, String key, Object value) throws IOException {
        byte[] body;
        try {
            body = new JSONObject().put("data", new JSONObject().put(key, value)).toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IOException(e);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        Set<DayOfWeek> days = WEEKEND;
        if (args.length > 2) {
            days = EnumSet.noneOf(DayOfWeek.class);
            for (int i = 2; i < args.length; i++) {
                days.add(DayOfWeek.valueOf(args[i].toUpperCase()));
            }
        }
        String url = new GameServer(args.length > 1 ? args[1] : "qdd_game_app_key", days).start(Integer.parseInt(args[0]));
        System.out.println("game server stand-in on " + url);
    }
}
