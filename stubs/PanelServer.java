/*
 * Panel sunucusunun yerine geçen küçük HTTPS sunucusu (stand-in). Gerçek panel bu makinelerde
 * yok; bu sunucu OrderCheckService'in okuduğu check_latest_order.php ucunu kendi durumundan
 * (verilen siparişler, kabul ettiği oturum çerezi, ses ayarları, sipariş sayfası, FCM konusu)
 * hesaplayarak sunar. host-a.example ve host-b.example adları stubs/hosts ile 127.0.0.1'e
 * yönlenir; sertifikası iki adı da taşır.
 *
 * Çalıştırma: java stubs/PanelServer.java <keystore.p12> [port]
 *
 * Uçlar:
 *   POST /panel/login.php                 yeni oturum açar, Set-Cookie ile çerezi verir
 *   POST /panel/logout.php                oturumu kapatır
 *   GET  /panel/app/check_latest_order.php
 *   POST /siparis.php                     müşteri gibi sipariş verir, {"order_id":N} döner
 *   POST /panel/app/complete_order.php?id=N  siparişi bekleyenlerden çıkarır
 *   POST /panel/app/settings.php?ad=değer&... sound_alert, sound_type, sound_volume,
 *        sound_repeat, order_page, fcm_topic, maintenance (503 verir), active (false: success false)
 *   GET  /stub/requests                   gelen isteklerin kaydı, her satırda "host yöntem yol"
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class PanelServer {

    private final List<int[]> orders = new ArrayList<>(); // {id, bekliyor mu (1/0)}
    private final Map<String, String> settings = new LinkedHashMap<>();
    private final List<String> requests = new ArrayList<>();
    private String acceptedCookie;
    private int nextOrderId = 1001;

    PanelServer() {
        settings.put("sound_alert", "true");
        settings.put("sound_type", "ringtone6");
        settings.put("sound_volume", "0.7");
        settings.put("sound_repeat", "1");
        settings.put("order_page", "gelen_siparisler_yeni.php");
        settings.put("fcm_topic", "");
        settings.put("maintenance", "false");
        settings.put("active", "true");
    }

    public static void main(String[] args) throws Exception {
        char[] password = "webuma".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(args[0])) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, new SecureRandom());

        int port = args.length > 1 ? Integer.parseInt(args[1]) : 443;
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        PanelServer panel = new PanelServer();
        server.createContext("/", panel::handle);
        server.start();
        System.out.println("Panel stand-in https://127.0.0.1:" + port + " adresinde dinliyor");
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String line = ex.getRequestHeaders().getFirst("Host") + " " + ex.getRequestMethod() + " " + path;
        requests.add(line);
        System.out.println(line);

        switch (path) {
            case "/panel/login.php":
                acceptedCookie = "PHPSESSID=" + UUID.randomUUID().toString().replace("-", "");
                ex.getResponseHeaders().add("Set-Cookie", acceptedCookie + "; Path=/");
                send(ex, 200, "{\"success\":true}");
                break;
            case "/panel/logout.php":
                acceptedCookie = null;
                send(ex, 200, "{\"success\":true}");
                break;
            case "/siparis.php":
                orders.add(new int[]{nextOrderId, 1});
                send(ex, 200, "{\"success\":true,\"order_id\":" + nextOrderId++ + "}");
                break;
            case "/panel/app/complete_order.php":
                int id = Integer.parseInt(query(ex).get("id"));
                orders.stream().filter(o -> o[0] == id).forEach(o -> o[1] = 0);
                send(ex, 200, "{\"success\":true}");
                break;
            case "/panel/app/settings.php":
                settings.putAll(query(ex));
                send(ex, 200, "{\"success\":true}");
                break;
            case "/panel/app/check_latest_order.php":
                checkLatestOrder(ex);
                break;
            case "/stub/requests":
                send(ex, 200, String.join("\n", requests));
                break;
            default:
                send(ex, 404, "{\"success\":false,\"message\":\"Sayfa bulunamadı\"}");
        }
    }

    private void checkLatestOrder(HttpExchange ex) throws IOException {
        if (Boolean.parseBoolean(settings.get("maintenance"))) {
            send(ex, 503, "{\"success\":false,\"message\":\"Panel bakımda\"}");
            return;
        }
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (acceptedCookie == null || cookie == null || !Arrays.asList(cookie.split(";\\s*")).contains(acceptedCookie)) {
            send(ex, 401, "{\"success\":false,\"message\":\"Oturum geçersiz\"}");
            return;
        }
        if (!Boolean.parseBoolean(settings.get("active"))) {
            send(ex, 200, "{\"success\":false,\"message\":\"Restoran hesabı pasif\"}");
            return;
        }
        int latest = orders.stream().mapToInt(o -> o[0]).max().orElse(0);
        long pending = orders.stream().filter(o -> o[1] == 1).count();
        send(ex, 200, "{\"success\":true,\"latest_order_id\":" + latest
                + ",\"pending_count\":" + pending
                + ",\"order_page\":" + quote(settings.get("order_page"))
                + ",\"settings\":{\"sound_alert\":" + Boolean.parseBoolean(settings.get("sound_alert"))
                + ",\"sound_type\":" + quote(settings.get("sound_type"))
                + ",\"sound_volume\":" + Double.parseDouble(settings.get("sound_volume"))
                + ",\"sound_repeat\":" + Integer.parseInt(settings.get("sound_repeat"))
                + "},\"fcm_topic\":" + quote(settings.get("fcm_topic")) + "}");
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> values = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return values;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            values.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
        }
        return values;
    }

    private static String decode(String s) {
        return java.net.URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
