/*
 * 接口服务替身：代替 App 的接口服务器（https://api.example 与 ApiUrl.HOST），供本机运行和测试使用，不是真的服务器。
 * App 通过 JVM 代理设置把请求发到这里：https 请求经 https.proxyHost / https.proxyPort 到 TLS 隧道前端（用构建时生成、
 * 在类路径上的测试证书 stub-tls.p12 解开 TLS），页面与图片的 http 地址经 http.proxyHost / http.proxyPort；
 * 按 URL 的 a 参数（没有 a 时按 m）分派，
 * 用户由每个请求都带的 user_key 表单参数识别。应答一律是 {code, info, data, page}。
 * 起始数据（红包卡片、列表、城市、银行、充值套餐）在类路径上的 server_data.json 中，其余状态都在内存里。
 * 启动：new ApiServer(port).start()（port 为 0 时取空闲端口），或 java com.caldadex.zhaomi.stub.ApiServer [端口] [上传目录]。
 */
package com.caldadex.zhaomi.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class ApiServer implements HttpHandler {

    /** 与 CaldadexHttpRequestCallback.SUCCESS_CODE 相同 */
    public static final String SUCCESS_CODE = "SUCCESS";
    public static final String NO_BONUS = "NO_BONUS";
    public static final String ERROR = "ERROR";
    /** 页面、图片、上传文件的地址都挂在这个主机下 */
    static final String HOST = "http://api.example";
    static final long SMS_LIFETIME = 10 * 60 * 1000L;
    static final List<String> SMS_TYPES = Arrays.asList("reg", "changePwd", "changePayPwd", "withdrawal");
    static final List<String> CHANNELS = Arrays.asList("wx_friend", "wx_circle", "qq_zone", "qq_friend");
    /** 测试证书（构建时由 keytool 生成，见 pom.xml）的口令；信任库 target/stub-tls-trust.p12 同此口令 */
    static final char[] TLS_PASSWORD = "stub-tls".toCharArray();

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject data;
    private final int port;
    private final File uploadDir;
    private HttpServer server;
    private ServerSocket tlsFront;
    private boolean verbose;

    private final List<User> users = new ArrayList<>();
    private final Map<String, User> keys = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();   // 手机/类型 -> {验证码, 过期时间}
    private final Map<String, String> lastSms = new HashMap<>();      // 手机 -> 最后发出的验证码
    private final Map<String, Integer> taken = new HashMap<>();       // 页面或专场 -> 已领红包数
    private final Map<String, List<Map<String, Object>>> chats = new HashMap<>();
    private final Map<String, Share> shares = new HashMap<>();
    private final List<String> channels = new ArrayList<>();
    private volatile long clockOffset;

    static class User {
        String uid, phone, password, payPwd, nickname, avatar = "", sex, birthday = "", realname = "";
        BigDecimal rice = BigDecimal.ZERO, cash = BigDecimal.ZERO.setScale(2);
        int homeCursor = -1;
        final Set<String> homeOpened = new HashSet<>(), pageBonus = new HashSet<>(), capitalBonus = new HashSet<>();
        final Map<String, Long> entered = new HashMap<>();
        final List<Map<String, Object>> received = new ArrayList<>(), assets = new ArrayList<>(), orders = new ArrayList<>();
        final List<JsonObject> coupons = new ArrayList<>();
        Map<String, Object> bank;
    }

    static class Share {
        String uid, catid, id;
        final List<String> channels = new ArrayList<>();
    }

    /** 拒绝请求：info 是给用户看的中文说明 */
    static class Refused extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Refused(String info) {
            super(info);
        }
    }

    static class Req {
        Map<String, String> form = new HashMap<>();
        byte[] file;
        String fileName;
        User user;

        String get(String name) {
            String v = form.get(name);
            return v == null ? "" : v.trim();
        }
    }

    public ApiServer(int port) throws IOException {
        this(port, Files.createTempDirectory("api-uploads").toFile());
    }

    public ApiServer(int port, File uploadDir) {
        this.port = port;
        this.uploadDir = uploadDir;
        InputStream in = ApiServer.class.getResourceAsStream("/server_data.json");
        if (in == null) {
            throw new IllegalStateException("server_data.json is not on the class path");
        }
        data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public void start() throws IOException {
        uploadDir.mkdirs();
        // TLS 隧道前端用的测试证书（构建时生成，在类路径上）
        SSLContext tls;
        try (InputStream in = ApiServer.class.getResourceAsStream("/stub-tls.p12")) {
            if (in == null) {
                throw new IllegalStateException("stub-tls.p12 is not on the class path (mvn generate-test-resources)");
            }
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, TLS_PASSWORD);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, TLS_PASSWORD);
            tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this);
        server.start();
        // TLS 隧道前端（https 代理）：端口为 0 时取空闲端口，否则用 port + 1
        tlsFront = new ServerSocket(port == 0 ? 0 : port + 1, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!tlsFront.isClosed()) {
                try {
                    Socket client = tlsFront.accept();
                    new Thread(() -> tunnel(tls, client), "api-tls-tunnel").start();
                } catch (IOException e) {
                    // 前端已关闭
                }
            }
        }, "api-tls-front");
        accept.setDaemon(true);
        accept.start();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
        if (tlsFront != null) {
            try {
                tlsFront.close();
            } catch (IOException ignored) {
                // 已关闭
            }
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** TLS 隧道前端的端口（App 端的 https.proxyPort） */
    public int getTlsPort() {
        return tlsFront.getLocalPort();
    }

    /** 一条隧道：读完 CONNECT 请求头，答 200，以测试证书做服务端 TLS 握手，再把解密后的字节与本服务的 HTTP 端口互相转送 */
    private void tunnel(SSLContext tls, Socket client) {
        try {
            InputStream in = client.getInputStream();
            for (int last = 0, b; last != 0x0d0a0d0a; last = last << 8 | b) {
                if ((b = in.read()) < 0) {
                    throw new IOException("CONNECT 请求头不完整");
                }
            }
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(client, null, client.getPort(), true);
            secure.setUseClientMode(false);
            Socket plain = new Socket(InetAddress.getLoopbackAddress(), getPort());
            new Thread(() -> pipe(plain, secure), "api-tls-tunnel").start();
            pipe(secure, plain);
        } catch (IOException e) {
            closeQuietly(client);
        }
    }

    /** 把 from 读到的字节写给 to，直到一方结束；然后两端都关掉 */
    private static void pipe(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException ignored) {
            // 对端已断开
        } finally {
            closeQuietly(from);
            closeQuietly(to);
        }
    }

    private static void closeQuietly(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
            // 已关闭
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiServer s = args.length > 1 ? new ApiServer(port, new File(args[1])) : new ApiServer(port);
        s.verbose = true;
        s.start();
        System.out.println("接口服务替身已启动：127.0.0.1:" + s.getPort() + "，TLS 隧道前端 127.0.0.1:" + s.getTlsPort()
                + "，上传目录 " + s.uploadDir + "（App 端设置 -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + s.getPort()
                + " -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=" + s.getTlsPort()
                + " -Djavax.net.ssl.trustStore=target/stub-tls-trust.p12 -Djavax.net.ssl.trustStorePassword="
                + new String(TLS_PASSWORD) + " -Djavax.net.ssl.trustStoreType=PKCS12）");
    }

    // ---------------- 测试可用的状态查询 ----------------

    /** 该手机号用户的现金余额（元），无此用户时为 null */
    public synchronized String balance(String phone) {
        User u = byPhone(phone);
        return u == null ? null : u.cash.toPlainString();
    }

    /** 该手机号用户的大米（斤），无此用户时为 null */
    public synchronized String rice(String phone) {
        User u = byPhone(phone);
        return u == null ? null : plain(u.rice);
    }

    /** 最后一次发到该手机号的短信验证码 */
    public synchronized String smsCode(String phone) {
        return lastSms.get(phone);
    }

    /** 按先后记下的分享渠道 */
    public synchronized List<String> shareChannels() {
        return new ArrayList<>(channels);
    }

    /** 让服务端的时钟向前走 ms 毫秒（App 在测试里按模拟时钟倒数时，服务端跟上） */
    public synchronized void passTime(long ms) {
        clockOffset += ms;
    }

    private long millis() {
        return System.currentTimeMillis() + clockOffset;
    }

    // ---------------- HTTP ----------------

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
            Req r = new Req();
            parseForm(uri.getRawQuery(), r.form);
            String action = r.form.containsKey("a") ? r.form.get("a") : r.form.get("m");
            if (!path.equals("/") && !path.equals("/index.php")) {
                serveFile(ex, path, r.form);
                return;
            }
            // 应用直接打开的两个固定页面：关于我们（设置里的关于我们、客服热线）和发红包
            String fixed = "about".equals(action) ? plainPage("关于我们", "找米：看广告、抢红包、领大米，收米就用找米。")
                    : "want_send_bonus".equals(action) ? plainPage("发红包", "在这里给附近的米友发红包。") : null;
            if (fixed != null) {
                send(ex, 200, "text/html; charset=utf-8", fixed.getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
                parseMultipart(body, type, r);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), r.form);
            }
            Map<String, Object> answer;
            synchronized (this) {
                answer = call(action, r);
            }
            if (verbose) {
                System.out.println(ex.getRequestMethod() + " " + uri + " (Host " + ex.getRequestHeaders().getFirst("Host") + ") "
                        + r.form + (r.file != null ? " + 文件 " + r.fileName + " " + r.file.length + " 字节" : "")
                        + " -> " + answer.get("code") + " " + answer.get("info"));
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parseForm(String s, Map<String, String> form) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            form.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String type, Req r) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!m.find()) {
            return;
        }
        byte[] delim = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;   // 跳过分隔行末的 CRLF（或结尾的 --）
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = headerAttr(head, "name");
            String fileName = headerAttr(head, "filename");
            if (fileName != null) {
                r.file = content;
                r.fileName = fileName;
            } else if (name != null) {
                r.form.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headerAttr(String head, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** GET：列表给出的页面地址（/page?id=&catid=）、上传的头像（/uploads/名字）、占位图片（/img/名字.png） */
    private void serveFile(HttpExchange ex, String path, Map<String, String> query) throws IOException {
        if (path.equals("/page")) {
            String html;
            synchronized (this) {
                html = page(query.get("catid"), query.get("id"));
            }
            if (html != null) {
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
        } else if (path.startsWith("/uploads/")) {
            File f = new File(uploadDir, path.substring(9));
            if (f.getName().equals(path.substring(9)) && f.isFile()) {
                send(ex, 200, f.getName().endsWith(".png") ? "image/png" : "image/jpeg", Files.readAllBytes(f.toPath()));
                return;
            }
        } else if (path.startsWith("/img/") && path.endsWith(".png")) {
            // 纯色占位图，颜色由名字决定
            BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
            Color c = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.85f);
            for (int x = 0; x < 120; x++) {
                for (int y = 0; y < 120; y++) {
                    img.setRGB(x, y, c.getRGB());
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            send(ex, 200, "image/png", out.toByteArray());
            return;
        }
        send(ex, 404, "text/html; charset=utf-8", "<html><body>页面不存在</body></html>".getBytes(StandardCharsets.UTF_8));
    }

    private String page(String catid, String id) {
        String title, text, img;
        boolean bonus = false;
        if ("home".equals(catid)) {
            title = "一起来收米";
            text = "看广告、抢红包、领大米，快来和我一起收米！";
            img = HOST + "/img/share.png";
        } else if ("capital".equals(catid) && capital(id) != null) {
            JsonObject c = capital(id);
            title = str(c, "title");
            text = str(c, "bonus_rule");
            img = str(c, "cover_image");
        } else if (poolItem(catid, id) != null) {
            JsonObject p = poolItem(catid, id);
            title = str(p, "title");
            text = "本页红包 " + str(p, "bonus_num") + " 个，已领 " + taken.getOrDefault(catid + "/" + id, 0) + " 个。";
            img = str(p, "img_src");
            bonus = true;
        } else {
            return null;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3><p>" + esc(text) + "</p>"
                + "<img src=\"" + esc(img) + "\" width=\"100%\">"
                + (bonus ? "<p><button onclick=\"if(window.zhaomi)zhaomi.startOpenBouns('" + esc(id) + "','" + esc(catid)
                + "')\">领取红包</button></p>" : "") + "</body></html>";
    }

    private static String plainPage(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3><p>" + text + "</p></body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    // ---------------- 分派 ----------------

    private Map<String, Object> call(String action, Req r) {
        try {
            r.user = keys.get(r.get("user_key"));
            switch (action == null ? "" : action) {
                case "send_sms": return sendSms(r);
                case "reg": return reg(r);
                case "login": return login(r);
                case "user_info": return ok("获取成功", userJson(user(r), r.get("user_key")));
                case "change_password": return changePassword(r);
                case "change_pay_pwd": return changePayPwd(r);
                case "set_nickname": return setNickname(r);
                case "portrait": return portrait(r);
                case "get_home_bonus": return getHomeBonus(r);
                case "open_home_bonus": return openHomeBonus(r);
                case "get_page_bonus": return getPageBonus(r);
                case "get_capital_bonus": return getCapitalBonus(r);
                case "get_receive_bonus_list": return paged(r, newestFirst(user(r).received));
                case "get_coupons_list": return paged(r, user(r).coupons);
                case "get_coupons_detail": return couponDetail(r);
                case "mi_to_cash": return miToCash(r);
                case "mishuo_list": return mishuoList(r);
                case "get_capital": return capitalList(r);
                case "get_details": return details(r);
                case "enter": return enter(r);
                case "get_ranking_list": return ranking(r);
                case "GetNavButtomList": return ok("获取成功", poolList("nav", r.get("catid"), Integer.MAX_VALUE));
                case "GetRecommendList": return recommendList(r);
                case "recommend": return ok("获取成功", data.getAsJsonArray("banners"));
                case "getArea": return area();
                case "bank_list": return ok("获取成功", data.getAsJsonArray("banks"));
                case "get_user_bank": return userBank(r);
                case "save_bank": return saveBank(r);
                case "phone_cost_list": return ok("获取成功", data.getAsJsonArray("phone_packages"));
                case "traffic_cost_list": return ok("获取成功", trafficPackages(phone(r.get("phone"))));
                case "phone_recharge": return recharge(r, false);
                case "traffic_recharge": return recharge(r, true);
                case "assets_log": return paged(r, newestFirst(user(r).assets));
                case "withdrawal": return withdrawal(r);
                case "Pay": return pay(r);
                case "send": return chatSend(r);
                case "get_message": return chatMessages(r);
                case "share": return share(r);
                case "share_notice": return shareNotice(r);
                default: throw new Refused("未知的接口：" + action);
            }
        } catch (Refused e) {
            return answer(ERROR, e.getMessage(), null, null);
        }
    }

    private static Map<String, Object> answer(String code, String info, Object data, Object page) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("info", info);
        m.put("data", data);
        m.put("page", page);
        return m;
    }

    private static Map<String, Object> ok(String info, Object data) {
        return answer(SUCCESS_CODE, info, data, null);
    }

    /** 按表单的 page（从 1 起）和 len（默认 10）分页 */
    private static Map<String, Object> paged(Req r, List<?> all) {
        int len = Math.max(1, num(r.get("len"), 10));
        int page = Math.max(1, num(r.get("page"), 1));
        int pages = (all.size() + len - 1) / len;
        if (page > 1 && page > pages) {
            throw new Refused("没有更多了");
        }
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("all_page_num", pages);
        p.put("all_num", all.size());
        p.put("sel_index", page);
        List<Object> items = new ArrayList<>(all.subList(Math.min((page - 1) * len, all.size()), Math.min(page * len, all.size())));
        return answer(SUCCESS_CODE, "获取成功", items, p);
    }

    // ---------------- 账号 ----------------

    private Map<String, Object> sendSms(Req r) {
        String phone = phone(r.get("phone"));
        String type = r.get("type");
        if (!SMS_TYPES.contains(type)) {
            throw new Refused("短信类型错误");
        }
        User u = byPhone(phone);
        if (type.equals("reg") && u != null) {
            throw new Refused("该手机号已注册");
        }
        if (!type.equals("reg") && u == null) {
            throw new Refused("该手机号未注册");
        }
        if ((type.equals("withdrawal") || type.equals("changePayPwd")) && user(r) != u) {
            throw new Refused("请使用当前账号绑定的手机号");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone + "/" + type, new String[]{code, String.valueOf(millis() + SMS_LIFETIME)});
        lastSms.put(phone, code);
        // Prints the code to standard output and keeps it for smsCode, so no text message reaches
        // the phone as it would from the app's real service.
        System.out.println("[短信] 发往 " + phone + "：您的验证码是 " + code + "，10分钟内有效，请勿泄露。");
        return ok("验证码已发送", null);
    }

    private void checkCode(String phone, String type, String code) {
        String[] c = smsCodes.get(phone + "/" + type);
        if (c == null) {
            throw new Refused("请先获取验证码");
        }
        if (millis() > Long.parseLong(c[1])) {
            smsCodes.remove(phone + "/" + type);
            throw new Refused("验证码已过期，请重新获取");
        }
        if (!c[0].equals(code)) {
            throw new Refused("验证码错误");
        }
        smsCodes.remove(phone + "/" + type);
    }

    private Map<String, Object> reg(Req r) {
        String phone = phone(r.get("phone"));
        if (byPhone(phone) != null) {
            throw new Refused("该手机号已注册");
        }
        String password = password(r.get("password"), "密码");
        String sex = r.get("sex");
        if (!Arrays.asList("1", "2", "男", "女").contains(sex)) {
            throw new Refused("请选择性别");
        }
        String birthday = r.get("birthday");
        if (!birthday.isEmpty()) {
            try {
                LocalDate.parse(birthday);
            } catch (RuntimeException e) {
                throw new Refused("生日格式应为 xxxx-xx-xx");
            }
        }
        checkCode(phone, "reg", r.get("code"));
        User u = new User();
        u.uid = String.valueOf(10001 + users.size());
        u.phone = phone;
        u.password = password;
        u.sex = sex.equals("男") ? "1" : sex.equals("女") ? "2" : sex;
        u.birthday = birthday;
        u.nickname = "米友" + phone.substring(7);
        // 新用户领到一套优惠券，各带自己的券码和到期时间（秒）
        for (JsonElement e : data.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("id", str(c, "coupons_id"));
            c.addProperty("code", String.format("%06d%06d", random.nextInt(1000000), random.nextInt(1000000)));
            c.addProperty("qr_code", HOST + "/img/qr_" + str(c, "code") + ".png");
            c.addProperty("valid_date", String.valueOf(now() + num(str(c, "valid_days"), 7) * 86400L));
            c.addProperty("add_time", String.valueOf(now()));
            u.coupons.add(c);
        }
        users.add(u);
        return ok("注册成功", userJson(u, newKey(u)));
    }

    private Map<String, Object> login(Req r) {
        String phone = r.get("username");
        if (phone.isEmpty() || r.get("password").isEmpty()) {
            throw new Refused("请输入手机号和密码");
        }
        User u = byPhone(phone);
        if (u == null) {
            throw new Refused("该手机号未注册");
        }
        if (!u.password.equals(r.get("password"))) {
            throw new Refused("密码错误");
        }
        return ok("登录成功", userJson(u, newKey(u)));
    }

    private Map<String, Object> changePassword(Req r) {
        String phone = phone(r.get("phone"));
        User u = byPhone(phone);
        if (u == null) {
            throw new Refused("该手机号未注册");
        }
        String password = password(r.get("password"), "密码");
        checkCode(phone, "changePwd", r.get("code"));
        u.password = password;
        return ok("密码修改成功", null);
    }

    private Map<String, Object> changePayPwd(Req r) {
        User u = user(r);
        if (!u.phone.equals(r.get("phone"))) {
            throw new Refused("手机号与当前账号不符");
        }
        String password = password(r.get("pay_pwd"), "支付密码");
        checkCode(u.phone, "changePayPwd", r.get("code"));
        u.payPwd = password;
        return ok("支付密码设置成功", null);
    }

    private Map<String, Object> setNickname(Req r) {
        User u = user(r);
        if (r.get("nickname").isEmpty()) {
            throw new Refused("昵称不能为空");
        }
        u.nickname = r.get("nickname");
        return ok("昵称修改成功", u.nickname);
    }

    private Map<String, Object> portrait(Req r) {
        User u = user(r);
        if (r.file == null || r.file.length == 0) {
            throw new Refused("请选择要上传的头像");
        }
        String ext = r.fileName.toLowerCase().endsWith(".png") ? ".png" : ".jpg";
        String name = "u" + u.uid + "_" + Long.toHexString(random.nextLong() & Long.MAX_VALUE) + ext;
        try {
            Files.write(new File(uploadDir, name).toPath(), r.file);
        } catch (IOException e) {
            throw new Refused("头像保存失败");
        }
        u.avatar = HOST + "/uploads/" + name;
        return ok("头像上传成功", u.avatar);
    }

    // ---------------- 米袋 ----------------

    private Map<String, Object> getHomeBonus(Req r) {
        User u = user(r);
        JsonArray cards = data.getAsJsonArray("home_bonus");
        // 从上次给出的卡片之后找下一张没打开的，滑走的卡片转一圈后还会回来
        for (int i = 1; i <= cards.size(); i++) {
            int k = Math.floorMod(u.homeCursor + i, cards.size());
            JsonObject card = cards.get(k).getAsJsonObject().deepCopy();
            if (!u.homeOpened.contains(str(card, "bonus_id"))) {
                u.homeCursor = k;
                card.remove("amount");
                return ok("获取成功", card);
            }
        }
        return answer(NO_BONUS, "红包已经抢完了，明天再来吧", null, null);
    }

    private Map<String, Object> openHomeBonus(Req r) {
        User u = user(r);
        JsonObject card = find(data.getAsJsonArray("home_bonus"), "bonus_id", r.get("id"));
        if (card == null) {
            throw new Refused("红包不存在");
        }
        if (!u.homeOpened.add(str(card, "bonus_id"))) {
            throw new Refused("这个红包已经打开过了");
        }
        BigDecimal amount = new BigDecimal(str(card, "amount"));
        u.rice = u.rice.add(amount);
        received(u, str(card, "bonus_id"), str(card, "title"), amount, "斤", "home", "首页红包");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("bonus_id", str(card, "bonus_id"));
        m.put("title", str(card, "title"));
        m.put("amount", plain(amount));
        m.put("mi_account", plain(u.rice));
        return ok("恭喜获得" + plain(amount) + "斤大米", m);
    }

    private Map<String, Object> getPageBonus(Req r) {
        User u = user(r);
        String catid = r.get("catid"), id = r.get("id"), key = catid + "/" + id;
        JsonObject p = poolItem(catid, id);
        if (p == null) {
            throw new Refused("页面不存在");
        }
        if (u.pageBonus.contains(key)) {
            throw new Refused("你已经领过这个页面的红包了");
        }
        if (taken.getOrDefault(key, 0) >= num(str(p, "bonus_num"), 0)) {
            throw new Refused("这个页面的红包已经被领完了");
        }
        u.pageBonus.add(key);
        taken.put(key, taken.getOrDefault(key, 0) + 1);
        BigDecimal amount = new BigDecimal(str(p, "amount"));
        u.rice = u.rice.add(amount);
        received(u, key, str(p, "title"), amount, "斤", "page", "页面红包");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("amount", plain(amount));
        m.put("mi_account", plain(u.rice));
        return ok("恭喜获得" + plain(amount) + "斤大米", m);
    }

    private Map<String, Object> getCapitalBonus(Req r) {
        User u = user(r);
        String id = r.get("id");
        JsonObject c = capital(id);
        if (c == null) {
            throw new Refused("专场不存在");
        }
        if (u.capitalBonus.contains(id)) {
            throw new Refused("你已经领过这个专场的红包了");
        }
        if (!u.entered.containsKey(id)) {
            throw new Refused("请先进入专场");
        }
        if (u.entered.get(id) + num(str(c, "wait"), 0) * 1000L > millis()) {
            throw new Refused("倒计时还没有结束");
        }
        int total = num(str(c, "bonus_num"), 0);
        if (taken.getOrDefault("capital/" + id, 0) >= total) {
            throw new Refused("这个专场的红包已经被领完了");
        }
        u.capitalBonus.add(id);
        taken.put("capital/" + id, taken.getOrDefault("capital/" + id, 0) + 1);
        // 每个红包是专场总额按红包个数均分
        BigDecimal amount = new BigDecimal(str(c, "amount")).divide(BigDecimal.valueOf(total), 2, RoundingMode.DOWN);
        u.cash = u.cash.add(amount);
        received(u, id, str(c, "title"), amount, "元", "capital", "专场红包");
        assets(u, amount, "capital", "专场红包", str(c, "title"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("amount", amount.toPlainString());
        m.put("balance", u.cash.toPlainString());
        return ok("恭喜获得" + amount.toPlainString() + "元", m);
    }

    private Map<String, Object> couponDetail(Req r) {
        for (JsonObject c : user(r).coupons) {
            if (str(c, "id").equals(r.get("id"))) {
                return ok("获取成功", c);
            }
        }
        throw new Refused("优惠券不存在");
    }

    private Map<String, Object> miToCash(Req r) {
        User u = user(r);
        checkPayPwd(u, r.get("paypassword"));
        BigDecimal mi = positive(r.get("mi_amount"), "请输入正确的大米数量");
        if (mi.compareTo(u.rice) > 0) {
            throw new Refused("大米不足");
        }
        BigDecimal cash = mi.multiply(new BigDecimal(data.get("mi_to_cash_rate").getAsString())).setScale(2, RoundingMode.DOWN);
        if (cash.signum() <= 0) {
            throw new Refused("兑换的大米太少");
        }
        u.rice = u.rice.subtract(mi);
        u.cash = u.cash.add(cash);
        assets(u, cash, "mi_to_cash", "大米兑现", plain(mi) + "斤大米");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("amount", cash.toPlainString());
        m.put("mi_account", plain(u.rice));
        m.put("balance", u.cash.toPlainString());
        return ok("兑换成功，获得" + cash.toPlainString() + "元", m);
    }

    // ---------------- 列表 ----------------

    private Map<String, Object> mishuoList(Req r) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("mishuo")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.addProperty("content", pageUrl(str(m, "catid"), str(m, "id")));
            m.addProperty("bonus_opend", String.valueOf(taken.getOrDefault(str(m, "catid") + "/" + str(m, "id"), 0)));
            all.add(m);
        }
        return paged(r, all);
    }

    private Map<String, Object> capitalList(Req r) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("capital")) {
            all.add(capitalJson(e.getAsJsonObject(), r.user));
        }
        return paged(r, all);
    }

    private Map<String, Object> details(Req r) {
        JsonObject c = capital(r.get("id"));
        if (c == null) {
            throw new Refused("专场不存在");
        }
        if (r.user != null) {
            r.user.entered.putIfAbsent(r.get("id"), millis());
        }
        return ok("获取成功", capitalJson(c, r.user));
    }

    private Map<String, Object> enter(Req r) {
        User u = user(r);
        JsonObject c = capital(r.get("id"));
        if (c == null) {
            throw new Refused("专场不存在");
        }
        u.entered.putIfAbsent(r.get("id"), millis());
        return ok("已进入专场", capitalJson(c, u));
    }

    /** 专场：bonus_num 为剩余红包数，countdown 为该用户还要等的秒数（0 表示没有可领的红包） */
    private JsonObject capitalJson(JsonObject c, User u) {
        String id = str(c, "capital_id");
        JsonObject m = c.deepCopy();
        int left = num(str(c, "bonus_num"), 0) - taken.getOrDefault("capital/" + id, 0);
        long countdown = 0;
        if (u != null && left > 0 && !u.capitalBonus.contains(id)) {
            long wait = num(str(c, "wait"), 0);
            Long at = u.entered.get(id);
            countdown = at == null ? wait : Math.max(1, (at + wait * 1000 - millis() + 999) / 1000);
        }
        m.remove("wait");
        m.addProperty("bonus_num", String.valueOf(left));
        m.addProperty("status", left > 0 ? "1" : "0");
        m.addProperty("countdown", countdown);
        m.addProperty("now_time", String.valueOf(now()));
        return m;
    }

    private Map<String, Object> ranking(Req r) {
        String id = r.get("id");
        if (capital(id) == null) {
            throw new Refused("专场不存在");
        }
        List<Map<String, Object>> all = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("ranking")) {
            JsonObject o = e.getAsJsonObject();
            all.add(rankRow(str(o, "nickname"), str(o, "avatar"), num(str(o, "share_hit_num"), 0)));
        }
        // 用户分享该专场后每记下一次渠道算一次
        Map<String, Integer> hits = new LinkedHashMap<>();
        for (Share s : shares.values()) {
            if (s.uid != null && "capital".equals(s.catid) && id.equals(s.id) && !s.channels.isEmpty()) {
                hits.put(s.uid, hits.getOrDefault(s.uid, 0) + s.channels.size());
            }
        }
        for (Map.Entry<String, Integer> h : hits.entrySet()) {
            for (User u : users) {
                if (u.uid.equals(h.getKey())) {
                    all.add(rankRow(u.nickname, u.avatar, h.getValue()));
                }
            }
        }
        Collections.sort(all, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return Integer.parseInt((String) b.get("share_hit_num")) - Integer.parseInt((String) a.get("share_hit_num"));
            }
        });
        for (int i = 0; i < all.size(); i++) {
            all.get(i).put("ranking_palce", String.valueOf(i + 1));
        }
        Map<String, Object> answer = paged(r, all);
        Map<String, Object> ranking = new LinkedHashMap<>();
        ranking.put("updatatime", now());
        ranking.put("ranking_list", answer.get("data"));
        answer.put("data", ranking);
        return answer;
    }

    private static Map<String, Object> rankRow(String nickname, String avatar, int hits) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("nickname", nickname);
        m.put("avatar", avatar);
        m.put("share_hit_num", String.valueOf(hits));
        return m;
    }

    /** 导航按钮与推荐：action 为页面地址，bonus_num 为剩余红包数 */
    private List<JsonObject> poolList(String list, String catid, int max) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(list)) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            if (str(m, "catid").equals(catid) && all.size() < max) {
                String key = catid + "/" + str(m, "id");
                m.addProperty("action", pageUrl(catid, str(m, "id")));
                m.addProperty("bonus_num", String.valueOf(num(str(m, "bonus_num"), 0) - taken.getOrDefault(key, 0)));
                all.add(m);
            }
        }
        return all;
    }

    /** sel_index 为最多给出的条数 */
    private Map<String, Object> recommendList(Req r) {
        int max = num(r.get("sel_index"), Integer.MAX_VALUE);
        List<JsonObject> list = poolList("recommend_list", r.get("catid"), max);
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("all_page_num", 1);
        p.put("all_num", list.size());
        p.put("sel_index", max);
        return answer(SUCCESS_CODE, "获取成功", list, p);
    }

    private Map<String, Object> area() {
        Map<String, List<JsonObject>> byLetter = new TreeMap<>();
        for (JsonElement e : data.getAsJsonArray("cities")) {
            JsonObject c = e.getAsJsonObject();
            if (!byLetter.containsKey(str(c, "letter"))) {
                byLetter.put(str(c, "letter"), new ArrayList<JsonObject>());
            }
            byLetter.get(str(c, "letter")).add(c);
        }
        List<Map<String, Object>> groups = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> g : byLetter.entrySet()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("letter", g.getKey());
            m.put("cities", g.getValue());
            groups.add(m);
        }
        return ok("获取成功", groups);
    }

    private List<JsonObject> trafficPackages(String phone) {
        String carrier = carrier(phone);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("traffic_packages")) {
            if (str(e.getAsJsonObject(), "carrier").equals(carrier)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private String carrier(String phone) {
        for (Map.Entry<String, JsonElement> c : data.getAsJsonObject("carriers").entrySet()) {
            for (JsonElement prefix : c.getValue().getAsJsonArray()) {
                if (phone.startsWith(prefix.getAsString())) {
                    return c.getKey();
                }
            }
        }
        throw new Refused("无法识别该号码的运营商");
    }

    // ---------------- 钱 ----------------

    private Map<String, Object> userBank(Req r) {
        User u = user(r);
        if (u.bank == null) {
            throw new Refused("还没有绑定银行卡");
        }
        return ok("获取成功", u.bank);
    }

    private Map<String, Object> saveBank(Req r) {
        User u = user(r);
        JsonObject bank = find(data.getAsJsonArray("banks"), "code", r.get("bank"));
        if (bank == null) {
            bank = find(data.getAsJsonArray("banks"), "name", r.get("bank"));
        }
        if (bank == null) {
            throw new Refused("请选择银行");
        }
        if (!r.get("card_number").matches("\\d{16,19}")) {
            throw new Refused("银行卡号应为16到19位数字");
        }
        if (r.get("name").isEmpty()) {
            throw new Refused("请输入持卡人姓名");
        }
        if (!r.get("id_card").matches("\\d{17}[\\dXx]")) {
            throw new Refused("身份证号格式错误");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("bank", str(bank, "code"));
        m.put("bank_name", str(bank, "name"));
        m.put("card_number", r.get("card_number"));
        m.put("name", r.get("name"));
        u.bank = m;
        u.realname = r.get("name");
        return ok("银行卡已保存", Collections.singletonList(m));
    }

    private Map<String, Object> recharge(Req r, boolean traffic) {
        User u = user(r);
        String phone = phone(r.get("phone"));
        JsonObject p = find(data.getAsJsonArray(traffic ? "traffic_packages" : "phone_packages"), "id", r.get("id"));
        if (p == null) {
            throw new Refused("充值套餐不存在");
        }
        if (traffic && !str(p, "carrier").equals(carrier(phone))) {
            throw new Refused("该套餐不适用于这个号码");
        }
        checkPayPwd(u, r.get("paypassword"));
        BigDecimal price = new BigDecimal(str(p, "price"));
        if (price.compareTo(u.rice) > 0) {
            throw new Refused("大米不足");
        }
        u.rice = u.rice.subtract(price);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", str(p, "id"));
        m.put("title", str(p, "name"));
        m.put("phone", phone);
        m.put("price", plain(price));
        m.put("mi_account", plain(u.rice));
        m.put("add_time", String.valueOf(now()));
        u.orders.add(m);
        return ok(str(p, "name") + "已充值到" + phone, m);
    }

    private Map<String, Object> withdrawal(Req r) {
        User u = user(r);
        BigDecimal money = positive(r.get("money"), "请输入正确的提现金额");
        if (money.scale() > 2) {
            throw new Refused("提现金额最多两位小数");
        }
        if (u.bank == null) {
            throw new Refused("请先绑定银行卡");
        }
        if (money.compareTo(u.cash) > 0) {
            throw new Refused("余额不足");
        }
        checkCode(u.phone, "withdrawal", r.get("code"));
        u.cash = u.cash.subtract(money);
        String card = (String) u.bank.get("card_number");
        assets(u, money.negate(), "withdrawal", "提现", u.bank.get("bank_name") + " 尾号" + card.substring(card.length() - 4));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("amount", money.setScale(2).toPlainString());
        m.put("balance", u.cash.toPlainString());
        return ok("提现申请已提交", m);
    }

    /** 支付只下单不收款：替身不接真实支付，订单一直是未支付 */
    private Map<String, Object> pay(Req r) {
        User u = user(r);
        BigDecimal fee = positive(r.get("total_fee"), "请输入正确的充值金额");
        if (r.get("type").isEmpty()) {
            throw new Refused("请选择支付方式");
        }
        String order = "order_no=" + now() + (random.nextInt(9000) + 1000) + "&total_fee=" + fee.toPlainString()
                + "&type=" + r.get("type") + "&status=unpaid";
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", "充值订单");
        m.put("remark", order);
        u.orders.add(m);
        return ok("订单已创建，等待支付", order);
    }

    // ---------------- 聊天与分享 ----------------

    private Map<String, Object> chatSend(Req r) {
        User u = user(r);
        String chatId = r.get("chat_id");
        if (capital(chatId) == null) {
            throw new Refused("会话不存在");
        }
        if (r.get("msg").isEmpty()) {
            throw new Refused("消息不能为空");
        }
        if (!chats.containsKey(chatId)) {
            chats.put(chatId, new ArrayList<Map<String, Object>>());
        }
        List<Map<String, Object>> chat = chats.get(chatId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", u.uid);
        m.put("nickname", u.nickname);
        // 聊天记录里没有头像的用户用默认头像地址
        m.put("avatar", u.avatar.isEmpty() ? HOST + "/img/noavatar.png" : u.avatar);
        m.put("msg", r.get("msg"));
        m.put("score", chat.size() + 1);
        m.put("time", now());
        chat.add(m);
        return ok("发送成功", after(chat, num(r.get("score"), 0)));
    }

    private Map<String, Object> chatMessages(Req r) {
        if (capital(r.get("chat_id")) == null) {
            throw new Refused("会话不存在");
        }
        List<Map<String, Object>> list = after(chats.getOrDefault(r.get("chat_id"), Collections.<Map<String, Object>>emptyList()), num(r.get("score"), 0));
        if (list.isEmpty()) {
            throw new Refused("暂无新消息");
        }
        return ok("获取成功", list);
    }

    private static List<Map<String, Object>> after(List<Map<String, Object>> chat, int score) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : chat) {
            if ((Integer) m.get("score") > score) {
                list.add(m);
            }
        }
        return list;
    }

    private Map<String, Object> share(Req r) {
        String catid = r.get("catid"), id = r.get("id");
        Map<String, Object> m = new LinkedHashMap<>();
        if (catid.equals("home")) {
            m.put("title", "一起来收米");
            m.put("desc", "看广告、抢红包、领大米，快来和我一起收米！");
            m.put("img_url", HOST + "/img/share.png");
        } else if (catid.equals("capital") && capital(id) != null) {
            m.put("title", str(capital(id), "title"));
            m.put("desc", str(capital(id), "bonus_rule"));
            m.put("img_url", str(capital(id), "cover_image"));
        } else if (poolItem(catid, id) != null) {
            m.put("title", str(poolItem(catid, id), "title"));
            m.put("desc", "打开页面领大米红包");
            m.put("img_url", str(poolItem(catid, id), "img_src"));
        } else {
            throw new Refused("分享的内容不存在");
        }
        m.put("content", m.get("desc"));
        m.put("link", pageUrl(catid, id));
        Share s = new Share();
        s.uid = r.user == null ? null : r.user.uid;
        s.catid = catid;
        s.id = id;
        String key = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        shares.put(key, s);
        m.put("share_key", key);
        return ok("获取成功", m);
    }

    private Map<String, Object> shareNotice(Req r) {
        Share s = shares.get(r.get("share_key"));
        if (s == null) {
            throw new Refused("分享记录不存在");
        }
        if (!CHANNELS.contains(r.get("channel"))) {
            throw new Refused("未知的分享渠道");
        }
        s.channels.add(r.get("channel"));
        channels.add(r.get("channel"));
        return ok("分享成功", null);
    }

    // ---------------- 工具 ----------------

    private User user(Req r) {
        if (r.user == null) {
            throw new Refused("请先登录");
        }
        return r.user;
    }

    private User byPhone(String phone) {
        for (User u : users) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    private String newKey(User u) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder key = new StringBuilder();
        for (byte x : b) {
            key.append(String.format("%02x", x));
        }
        keys.put(key.toString(), u);
        return key.toString();
    }

    private static Map<String, Object> userJson(User u, String key) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", u.uid);
        m.put("phone", u.phone);
        m.put("nickname", u.nickname);
        m.put("avatar", u.avatar);
        m.put("sex", u.sex);
        m.put("birthday", u.birthday);
        m.put("realname", u.realname);
        m.put("realname_status", u.realname.isEmpty() ? "0" : "1");
        m.put("mi_account", plain(u.rice));
        m.put("balance", u.cash.toPlainString());
        m.put("coupons", String.valueOf(u.coupons.size()));
        m.put("user_key", key);
        return m;
    }

    private void received(User u, String bonusId, String title, BigDecimal amount, String unit, String type, String typeName) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(u.received.size() + 1));
        m.put("bonus_id", bonusId);
        m.put("title", title);
        m.put("bonus_title", title);
        m.put("amount", plain(amount));
        m.put("price_unit", unit);
        m.put("type", type);
        m.put("type_name", typeName);
        m.put("from", title);
        m.put("get_time", String.valueOf(now()));
        u.received.add(m);
    }

    private void assets(User u, BigDecimal amount, String type, String typeName, String remark) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(u.assets.size() + 1));
        m.put("amount", (amount.signum() > 0 ? "+" : "") + amount.setScale(2).toPlainString());
        m.put("type", type);
        m.put("type_name", typeName);
        m.put("remark", remark);
        m.put("add_time", String.valueOf(now()));
        u.assets.add(m);
    }

    private static <T> List<T> newestFirst(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    private static void checkPayPwd(User u, String password) {
        if (u.payPwd == null) {
            throw new Refused("请先设置支付密码");
        }
        if (!u.payPwd.equals(password)) {
            throw new Refused("支付密码错误");
        }
    }

    private static String phone(String phone) {
        if (!phone.matches("1\\d{10}")) {
            throw new Refused("请输入11位手机号码");
        }
        return phone;
    }

    private static String password(String password, String what) {
        if (password.length() < 6 || password.length() > 32) {
            throw new Refused(what + "长度为6到32个字符");
        }
        return password;
    }

    private static BigDecimal positive(String s, String info) {
        try {
            BigDecimal d = new BigDecimal(s);
            if (d.signum() > 0) {
                return d;
            }
        } catch (NumberFormatException e) {
            // 落到下面的拒绝
        }
        throw new Refused(info);
    }

    private JsonObject capital(String id) {
        return find(data.getAsJsonArray("capital"), "capital_id", id);
    }

    /** 带红包的页面：米说、导航按钮、推荐，按 catid 和 id 找 */
    private JsonObject poolItem(String catid, String id) {
        for (String list : new String[]{"mishuo", "nav", "recommend_list"}) {
            for (JsonElement e : data.getAsJsonArray(list)) {
                JsonObject o = e.getAsJsonObject();
                if (str(o, "catid").equals(catid) && str(o, "id").equals(id)) {
                    return o;
                }
            }
        }
        return null;
    }

    private static JsonObject find(JsonArray list, String field, String value) {
        for (JsonElement e : list) {
            if (str(e.getAsJsonObject(), field).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String pageUrl(String catid, String id) {
        return HOST + "/page?id=" + id + "&catid=" + catid;
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static String plain(BigDecimal d) {
        return d.stripTrailingZeros().toPlainString();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
