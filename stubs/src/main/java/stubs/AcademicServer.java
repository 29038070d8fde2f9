package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the two servers the app talks to and that can't be had here: the school's academic system (its login
 * page, the unified "token" login with its sum captcha, the index menu, the term page, the timetable JSON and the
 * school calendar page) and the app's notice service. One loopback HTTP server answers both; the academic host and
 * the token host are told apart by the name in the Host header (127.0.0.1 and localhost by default, see data.json).
 * Accounts, terms, lessons, holidays and the notice come from stubs/data.json; every answer is built from that data
 * and the request. Start: {@code java -cp target/test-classes stubs.AcademicServer [port] [data file]}.
 */
public final class AcademicServer {
    private static final String LOGIN_PAGE = "/jwglxt/xtgl/login_slogin.html";
    private static final String MENU_PAGE = "/jwglxt/xtgl/index_initMenu.html";
    private static final String[] WEEKDAYS = {"一", "二", "三", "四", "五", "六", "日"};

    private final Map<String, Object> data;
    private final String academicHost;
    private final String tokenHost;
    private final HttpServer server;
    private final ExecutorService executor;
    private final boolean log;
    private final Random random = new Random();
    private final Map<String, int[]> captchas = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> tokenSessions = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> codes = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> sessions = new ConcurrentHashMap<>();

    private AcademicServer(Map<String, Object> data, int port, boolean log) throws IOException {
        this.data = data;
        this.log = log;
        Map<String, Object> hosts = map(data.get("hosts"));
        this.academicHost = str(hosts, "academic", "127.0.0.1");
        this.tokenHost = str(hosts, "token", "localhost");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on the given port of 127.0.0.1 (0 = any free one) with the data of the given file. */
    public static AcademicServer start(int port, Path dataFile, boolean log) throws IOException {
        String text = Files.readString(dataFile, StandardCharsets.UTF_8);
        return new AcademicServer(map(Json.parse(text)), port, log);
    }

    /** The data file: the system property stubs.data, else stubs/data.json of the working directory. */
    public static Path defaultDataFile() {
        return Path.of(System.getProperty("stubs.data", "stubs/data.json"));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path file = args.length > 1 ? Path.of(args[1]) : defaultDataFile();
        AcademicServer stub = start(port, file, true);
        System.out.println("stand-in listening on http://127.0.0.1:" + stub.port());
        System.out.println("academic system " + stub.academicBase() + ", token login " + stub.tokenBase()
                + ", notice " + stub.academicBase() + "/notice");
        System.out.flush();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String academicBase() {
        return "http://" + academicHost + ":" + port();
    }

    public String tokenBase() {
        return "http://" + tokenHost + ":" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The answer of an issued captcha that is not used yet (tests can't read the PNG). */
    Integer captchaAnswer(String uuid) {
        int[] sum = captchas.get(uuid);
        return sum == null ? null : sum[0] + sum[1];
    }

    // ---- dispatch ----

    private static final class Request {
        HttpExchange exchange;
        String method;
        String path;
        String host;
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, String> cookies = new LinkedHashMap<>();
        String body = "";
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Request req = new Request();
            req.exchange = exchange;
            req.method = exchange.getRequestMethod();
            req.path = exchange.getRequestURI().getPath();
            String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host"));
            req.host = host.replaceFirst(":\\d+$", "").toLowerCase();
            req.body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            decodeForm(exchange.getRequestURI().getRawQuery(), req.params);
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) {
                decodeForm(req.body, req.params);
            }
            String cookieHeader = exchange.getRequestHeaders().getFirst("Cookie");
            if (cookieHeader != null) {
                for (String pair : cookieHeader.split(";")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        req.cookies.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                    }
                }
            }
            route(req);
            if (log) {
                System.out.println("stand-in: " + req.method + " " + host + exchange.getRequestURI() + " -> "
                        + exchange.getResponseCode());
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", "stand-in error: " + e);
        } finally {
            exchange.close();
        }
    }

    private void route(Request req) throws IOException {
        String p = req.path;
        boolean get = req.method.equals("GET");
        boolean post = req.method.equals("POST");
        if (p.equals("/notice")) {
            if (post) {
                notice(req);
            } else {
                send(req.exchange, 405, "text/plain", "POST only");
            }
            return;
        }
        if (p.startsWith("/token/") && !req.host.equals(tokenHost)
                || p.startsWith("/jwglxt/") && !req.host.equals(academicHost)) {
            send(req.exchange, 404, "text/plain", p + " is not served on host " + req.host);
            return;
        }
        if (p.equals("/token/login") && get) {
            tokenLoginPage(req);
        } else if (p.equals("/token/login") && post) {
            tokenLogin(req);
        } else if (p.equals("/token/captcha") && get) {
            captcha(req);
        } else if (p.equals(LOGIN_PAGE) && get) {
            Map<String, Object> account = session(req);
            if (account != null) {
                redirect(req, academicBase() + MENU_PAGE + "?jsdm=" + account.get("role"));
            } else {
                redirect(req, tokenBase() + "/token/login?client_id=jwglxt&response_type=code&state="
                        + Long.toHexString(random.nextLong() >>> 1));
            }
        } else if (p.equals("/jwglxt/token/callback") && get) {
            callback(req);
        } else if (p.startsWith("/jwglxt/")) {
            Map<String, Object> account = session(req);
            if (account == null) {
                redirect(req, academicBase() + LOGIN_PAGE);
            } else if (p.equals(MENU_PAGE) && get) {
                menu(req, account);
            } else if (p.equals("/jwglxt/kbcx/index.html") && get) {
                termPage(req);
            } else if (p.equals("/jwglxt/kbcx/kbList.json") && (get || post)) {
                timetable(req, account);
            } else if (p.equals("/jwglxt/xtgl/calendar.html") && get) {
                calendar(req);
            } else {
                send(req.exchange, 404, "text/plain", "no page " + p);
            }
        } else {
            send(req.exchange, 404, "text/plain", "no page " + p);
        }
    }

    // ---- token login (unified authentication) ----

    private void captcha(Request req) throws IOException {
        int a = 1 + random.nextInt(9);
        int b = 1 + random.nextInt(9);
        String uuid = UUID.randomUUID().toString();
        if (captchas.size() > 1000) {
            captchas.clear();
        }
        captchas.put(uuid, new int[]{a, b});
        byte[] png = Captcha.png(a + " + " + b + " = ?", random);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", "0");
        body.put("msg", "成功");
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("uuid", uuid);
        payload.put("img", "data:image/png;base64," + Base64.getEncoder().encodeToString(png));
        body.put("data", payload);
        send(req.exchange, 200, "application/json", Json.write(body));
    }

    private void tokenLoginPage(Request req) throws IOException {
        Map<String, Object> account = tokenSessions.get(req.cookies.getOrDefault("TOKEN", ""));
        if (account != null) {
            toCallback(req, account);
            return;
        }
        String error = req.params.getOrDefault("error", "");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>统一身份认证</title></head><body>"
                + "<form id=\"loginForm\" method=\"post\" action=\"/token/login\">"
                + (error.isEmpty() ? "" : "<p id=\"errorMsg\">" + esc(error) + "</p>")
                + "<input name=\"username\" placeholder=\"学号/工号\"><input name=\"password\" type=\"password\">"
                + "<img id=\"captchaImg\" data-src=\"/token/captcha\"><input name=\"captcha\" placeholder=\"计算结果\">"
                + "<input type=\"hidden\" name=\"uuid\">"
                + hidden("client_id", req.params.getOrDefault("client_id", "jwglxt"))
                + hidden("response_type", req.params.getOrDefault("response_type", "code"))
                + hidden("state", req.params.getOrDefault("state", ""))
                + "<button type=\"submit\">登录</button></form></body></html>";
        send(req.exchange, 200, "text/html", html);
    }

    private void tokenLogin(Request req) throws IOException {
        String answer = req.params.getOrDefault("captcha", "").trim();
        int[] sum = captchas.remove(req.params.getOrDefault("uuid", ""));
        Map<String, Object> account = null;
        for (Object item : list(data.get("accounts"))) {
            if (str(map(item), "account", "").equals(req.params.getOrDefault("username", "").trim())) {
                account = map(item);
            }
        }
        String error = null;
        if (answer.isEmpty()) {
            error = "请输入验证码";
        } else if (sum == null) {
            error = "验证码已失效，请刷新验证码";
        } else if (!answer.equals(String.valueOf(sum[0] + sum[1]))) {
            error = "验证码错误";
        } else if (account == null || !str(account, "password", "").equals(req.params.get("password"))) {
            error = "用户名或密码错误";
        }
        if (error != null) {
            redirect(req, tokenBase() + "/token/login?client_id=" + enc(req.params.getOrDefault("client_id", "jwglxt"))
                    + "&response_type=code&state=" + enc(req.params.getOrDefault("state", ""))
                    + "&error=" + enc(error));
            return;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokenSessions.put(token, account);
        req.exchange.getResponseHeaders().add("Set-Cookie", "TOKEN=" + token + "; Path=/; HttpOnly");
        toCallback(req, account);
    }

    private void toCallback(Request req, Map<String, Object> account) throws IOException {
        String code = UUID.randomUUID().toString().replace("-", "");
        codes.put(code, account);
        redirect(req, academicBase() + "/jwglxt/token/callback?code=" + code + "&state="
                + enc(req.params.getOrDefault("state", "")));
    }

    // ---- academic system ----

    private void callback(Request req) throws IOException {
        Map<String, Object> account = codes.remove(req.params.getOrDefault("code", ""));
        if (account == null) {
            redirect(req, academicBase() + LOGIN_PAGE);
            return;
        }
        String id = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        sessions.put(id, account);
        req.exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + id + "; Path=/jwglxt; HttpOnly");
        req.exchange.getResponseHeaders().add("Set-Cookie", "route=" + id.substring(0, 12).toLowerCase() + "; Path=/");
        redirect(req, academicBase() + MENU_PAGE + "?jsdm=" + account.get("role"));
    }

    private Map<String, Object> session(Request req) {
        return sessions.get(req.cookies.getOrDefault("JSESSIONID", ""));
    }

    private void menu(Request req, Map<String, Object> account) throws IOException {
        String role = str(account, "role", "xs");
        if (!role.equals(req.params.get("jsdm"))) {
            redirect(req, academicBase() + MENU_PAGE + "?jsdm=" + role);
            return;
        }
        send(req.exchange, 200, "text/html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>教学管理信息服务平台"
                + "</title></head><body><div id=\"sessionUser\" data-jsdm=\"" + esc(role) + "\">"
                + esc(str(account, "name", "")) + "</div><ul id=\"menu\">"
                + "<li><a href=\"/jwglxt/kbcx/index.html?jsdm=" + esc(role) + "\">个人课表查询</a></li>"
                + "<li><a href=\"/jwglxt/xtgl/calendar.html\">校历</a></li></ul></body></html>");
    }

    private void termPage(Request req) throws IOException {
        Map<String, Object> current = map(data.get("current"));
        long currentYear = num(current, "xnm");
        long currentTerm = num(current, "xqm");
        TreeSet<Long> years = new TreeSet<>();
        years.add(currentYear);
        for (Object term : list(data.get("terms"))) {
            years.add(num(map(term), "xnm"));
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>个人课表查询"
                + "</title></head><body><form id=\"searchForm\"><select name=\"xnm\" id=\"xnm\">");
        for (Long year : years.descendingSet()) {
            html.append(option(year, year + "-" + (year + 1), year == currentYear));
        }
        html.append("</select><select name=\"xqm\" id=\"xqm\">");
        for (long code : new long[]{3, 12, 16}) {
            html.append(option(code, String.valueOf(termNumber(code)), code == currentTerm));
        }
        html.append("</select></form></body></html>");
        send(req.exchange, 200, "text/html", html.toString());
    }

    private void timetable(Request req, Map<String, Object> account) throws IOException {
        long year;
        long code;
        try {
            year = Long.parseLong(req.params.getOrDefault("xnm", ""));
            code = Long.parseLong(req.params.getOrDefault("xqm", ""));
        } catch (NumberFormatException e) {
            send(req.exchange, 400, "application/json", "{\"error\":\"xnm and xqm are needed\"}");
            return;
        }
        Map<String, Object> term = findTerm(year, code);
        boolean teacher = str(account, "role", "").equals("js");
        String name = str(account, "name", "");
        StringBuilder classes = new StringBuilder();
        for (Object item : list(data.get("accounts"))) {
            if (str(map(item), "role", "").equals("xs")) {
                classes.append(classes.length() == 0 ? "" : ";").append(str(map(item), "class", ""));
            }
        }
        List<Object> kbList = new ArrayList<>();
        List<Object> sjkList = new ArrayList<>();
        for (Object item : list(term == null ? null : term.get("lessons"))) {
            Map<String, Object> lesson = map(item);
            if (!teacher || str(lesson, "teacher", "").equals(name)) {
                kbList.add(lessonRow(lesson, year, code, classes.toString()));
            }
        }
        for (Object item : list(term == null ? null : term.get("others"))) {
            Map<String, Object> other = map(item);
            if (!teacher || str(other, "teacher", "").equals(name)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("kcmc", str(other, "name", ""));
                row.put("jsxm", str(other, "teacher", ""));
                row.put("qsjsz", str(other, "weeks", ""));
                row.put("xf", str(other, "credit", ""));
                String text = str(other, "name", "") + " " + str(other, "teacher", "") + " " + str(other, "weeks", "")
                        + " 学分:" + str(other, "credit", "");
                row.put("sjkcgs", text);
                row.put("qtkcgs", text);
                sjkList.add(row);
            }
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("kbList", kbList);
        body.put("sjkList", sjkList);
        Map<String, Object> person = new LinkedHashMap<>();
        person.put("XM", name);
        person.put(teacher ? "JGH" : "XH", str(account, "account", ""));
        person.put(teacher ? "JGMC" : "BJMC", str(account, "class", ""));
        body.put(teacher ? "jsxx" : "xsxx", person);
        send(req.exchange, 200, "application/json", Json.write(body));
    }

    private Map<String, Object> lessonRow(Map<String, Object> lesson, long year, long code, String classes) {
        List<Object> sections = list(lesson.get("sections"));
        List<Object> weeks = list(lesson.get("weeks"));
        long first = ((Number) sections.get(0)).longValue();
        long last = ((Number) sections.get(1)).longValue();
        long from = ((Number) weeks.get(0)).longValue();
        long to = ((Number) weeks.get(1)).longValue();
        String parity = str(lesson, "parity", "all");
        long weekMask = 0;
        int weekCount = 0;
        for (long w = from; w <= to; w++) {
            if (parity.equals("all") || (w % 2 == 1) == parity.equals("odd")) {
                weekMask |= 1L << (w - 1);
                weekCount++;
            }
        }
        long sectionMask = 0;
        for (long s = first; s <= last; s++) {
            sectionMask |= 1L << (s - 1);
        }
        long day = num(lesson, "day");
        String span = first + "-" + last;
        String weeksText = from + "-" + to + "周" + (parity.equals("odd") ? "(单)" : parity.equals("even") ? "(双)" : "");
        String hours = String.valueOf((last - first + 1) * weekCount);
        String klass = "(" + year + "-" + (year + 1) + "-" + termNumber(code) + ")-" + str(lesson, "code", "") + "-01";
        String assessment = str(lesson, "assessment", "考试");
        String room = str(lesson, "room", "");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("kcmc", str(lesson, "name", ""));
        row.put("xm", str(lesson, "teacher", ""));
        row.put("cdmc", room);
        row.put("xqmc", str(lesson, "campus", ""));
        row.put("xqj", String.valueOf(day));
        row.put("xqjmc", "星期" + WEEKDAYS[(int) day - 1]);
        row.put("jcs", span);
        row.put("jc", span + "节");
        row.put("jcor", span);
        row.put("zcd", weeksText);
        row.put("oldzc", String.valueOf(weekMask));
        row.put("oldjc", String.valueOf(sectionMask));
        row.put("jxbsftkbj", "0");
        row.put("xf", str(lesson, "credit", ""));
        row.put("khfsmc", assessment);
        row.put("kch", str(lesson, "code", ""));
        row.put("jxbmc", klass);
        row.put("skfsmc", "讲授");
        row.put("kcxszc", "讲课:" + hours);
        row.put("sj", "星期" + WEEKDAYS[(int) day - 1] + "第" + span + "节{" + weeksText + "}");
        row.put("cd", room);
        row.put("fx", "");
        row.put("jxb", klass);
        row.put("jxbzc", classes);
        row.put("kcxzjc", str(lesson, "type", ""));
        row.put("jxbrs", String.valueOf(num(lesson, "size")));
        row.put("xkrs", String.valueOf(num(lesson, "size")));
        row.put("khfs", assessment);
        row.put("xkbz", "");
        row.put("zhxs", String.valueOf(last - first + 1));
        row.put("zxs", hours);
        row.put("xq", str(lesson, "campus", ""));
        row.put("zxxx", "");
        row.put("kczxs", hours);
        row.put("bklxdjmc", "");
        row.put("cdlbmc", room.contains("实验") ? "实验室" : room.contains("体育") ? "体育场馆" : "多媒体教室");
        row.put("ktmc", "");
        row.put("ksfs", assessment.equals("考试") ? "闭卷" : "");
        return row;
    }

    private void calendar(Request req) throws IOException {
        Map<String, Object> current = map(data.get("current"));
        long year = req.params.containsKey("xnm") ? Long.parseLong(req.params.get("xnm")) : num(current, "xnm");
        long code = req.params.containsKey("xqm") ? Long.parseLong(req.params.get("xqm")) : num(current, "xqm");
        Map<String, Object> term = findTerm(year, code);
        Map<String, Object> cal = term == null ? null : map(term.get("calendar"));
        if (cal == null || cal.isEmpty()) {
            send(req.exchange, 200, "text/html", "<!DOCTYPE html><html><body><p>暂无校历</p></body></html>");
            return;
        }
        LocalDate monday = LocalDate.parse(str(cal, "firstMonday", ""));
        int weeks = (int) num(cal, "weeks");
        LocalDate start = LocalDate.parse(str(cal, "start", monday.toString()));
        LocalDate end = LocalDate.parse(str(cal, "end", monday.plusWeeks(weeks).minusDays(1).toString()));
        List<Object> holidays = list(cal.get("holidays"));
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>校历</title>"
                + "</head><body><table id=\"xlTable\"><thead><tr><th colspan=\"" + (weeks + 1) + "\">" + year + "-"
                + (year + 1) + "学年第" + termNumber(code) + "学期(" + start + "至" + end + ")</th></tr>"
                + "<tr class=\"tab-th-2\">");
        for (int w = 1; w <= weeks; w++) {
            html.append("<th>").append(w).append("</th>");
        }
        html.append("</tr></thead><tbody>");
        for (int d = 0; d < 7; d++) {
            html.append("<tr><th>").append(WEEKDAYS[d]).append("</th>");
            for (int w = 0; w < weeks; w++) {
                LocalDate date = monday.plusWeeks(w).plusDays(d);
                String holiday = null;
                for (Object item : holidays) {
                    Map<String, Object> h = map(item);
                    if (!date.isBefore(LocalDate.parse(str(h, "from", ""))) && !date.isAfter(LocalDate.parse(str(h, "to", "")))) {
                        holiday = str(h, "name", "");
                    }
                }
                html.append("<td id=\"").append(date).append('"')
                        .append(holiday == null ? "" : " class=\"holiday\" title=\"" + esc(holiday) + "\"")
                        .append('>').append(date.getDayOfMonth()).append("</td>");
            }
            html.append("</tr>");
        }
        StringBuilder records = new StringBuilder();
        for (int i = 0; i < holidays.size(); i++) {
            Map<String, Object> h = map(holidays.get(i));
            records.append(i == 0 ? "" : "!two!").append(i + 1).append("!one!").append(str(h, "name", ""))
                    .append("!one!").append(str(h, "from", "")).append("!one!").append(str(h, "to", ""));
        }
        html.append("</tbody></table><input type=\"hidden\" id=\"rcStr\" value=\"").append(esc(records.toString()))
                .append("\"></body></html>");
        send(req.exchange, 200, "text/html", html.toString());
    }

    // ---- notice service ----

    private void notice(Request req) throws IOException {
        Map<String, Object> ask;
        try {
            ask = map(Json.parse(req.body));
        } catch (RuntimeException e) {
            send(req.exchange, 400, "application/json", "{\"error\":\"body is not JSON\"}");
            return;
        }
        Map<String, Object> notice = map(data.get("notice"));
        if (!"get_notice".equals(ask.get("action"))) {
            send(req.exchange, 400, "application/json", "{\"error\":\"unknown action\"}");
        } else if (notice.isEmpty() || !str(notice, "channel", "").equals(ask.get("channel"))) {
            send(req.exchange, 404, "application/json", "{\"error\":\"no notice for this channel\"}");
        } else {
            Map<String, Object> body = new LinkedHashMap<>();
            for (String key : new String[]{"content", "version", "updatedAt", "quote"}) {
                if (notice.get(key) != null) {
                    body.put(key, notice.get(key));
                }
            }
            send(req.exchange, 200, "application/json", Json.write(body));
        }
    }

    // ---- helpers ----

    private Map<String, Object> findTerm(long year, long code) {
        for (Object item : list(data.get("terms"))) {
            if (num(map(item), "xnm") == year && num(map(item), "xqm") == code) {
                return map(item);
            }
        }
        return null;
    }

    private static int termNumber(long code) {
        return code == 3 ? 1 : code == 12 ? 2 : code == 16 ? 3 : 0;
    }

    private static String option(long value, String label, boolean selected) {
        return "<option value=\"" + value + "\"" + (selected ? " selected=\"selected\"" : "") + ">" + label + "</option>";
    }

    private static String hidden(String name, String value) {
        return "<input type=\"hidden\" name=\"" + name + "\" value=\"" + esc(value) + "\">";
    }

    private static void redirect(Request req, String location) throws IOException {
        req.exchange.getResponseHeaders().set("Location", location);
        req.exchange.sendResponseHeaders(302, -1);
    }

    private static void send(HttpExchange exchange, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + ";charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void decodeForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static String enc(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8);
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object value) {
        return value instanceof List ? (List<Object>) value : new ArrayList<>();
    }

    private static String str(Map<String, Object> map, String key, String fallback) {
        Object value = map.get(key);
        return value == null ? fallback : value.toString();
    }

    private static long num(Map<String, Object> map, String key) {
        Object value = map.get(key);
        return value instanceof Number ? ((Number) value).longValue() : 0;
    }
}
