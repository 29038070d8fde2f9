/*
 * Runs an AcademicServer on a free port and talks to it over HTTP. A captcha is fetched, answered
 * from the server's own record, and posted with the credentials; then the timetable is requested.
 * The client's CookieManager carries the session between requests. Redirects are followed, so each
 * response's URI is the page the request finally landed on.
 */
package stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Logs in to the stand-in academic system with the captcha answered, then reads a term's timetable. */
public class AcademicServerTest {
    private AcademicServer server;
    private HttpClient client;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system choose a free port; tokenBase and academicBase build the URLs on
        // it.
        server = AcademicServer.start(0, AcademicServer.defaultDataFile(), false);
        client = HttpClient.newBuilder().cookieHandler(new CookieManager())
                .followRedirects(HttpClient.Redirect.NORMAL).build();
    }

    @After
    public void stop() {
        server.stop();
    }

    private HttpResponse<String> post(String url, String form) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(url))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build();
        return client.send(request, HttpResponse.BodyHandlers.ofString());
    }

    @SuppressWarnings("unchecked")
    private HttpResponse<String> login(String account, String password) throws Exception {
        String captcha = client.send(HttpRequest.newBuilder(URI.create(server.tokenBase() + "/token/captcha")).build(),
                HttpResponse.BodyHandlers.ofString()).body();
        // The captcha reply is JSON with code "0"; data.uuid identifies the captcha whose answer
        // the server reports.
        Map<String, Object> json = (Map<String, Object>) Json.parse(captcha);
        assertEquals("0", json.get("code"));
        String uuid = (String) ((Map<String, Object>) json.get("data")).get("uuid");
        return post(server.tokenBase() + "/token/login", "username=" + account + "&password=" + password
                + "&captcha=" + server.captchaAnswer(uuid) + "&uuid=" + uuid);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void loginThenTimetable() throws Exception {
        HttpResponse<String> failed = login("2024010101", "wrong");
        // A wrong password redirects back to /token/login with the error in the query. The decoded
        // query is checked, and the raw one is shown on failure.
        assertEquals("/token/login", failed.uri().getPath());
        assertTrue(failed.uri().getRawQuery(), failed.uri().getQuery().contains("error=用户名或密码错误"));

        HttpResponse<String> ok = login("2024010101", "nxist-2024");
        assertEquals(200, ok.statusCode());
        // A good login ends on index_initMenu.html under academicBase.
        assertEquals(server.academicBase() + "/jwglxt/xtgl/index_initMenu.html?jsdm=xs", ok.uri().toString());

        // Posted through the same client, so the cookies from the login go with it.
        HttpResponse<String> table = post(server.academicBase() + "/jwglxt/kbcx/kbList.json", "xnm=2024&xqm=3");
        List<Object> lessons = (List<Object>) ((Map<String, Object>) Json.parse(table.body())).get("kbList");
        assertEquals("高等数学A", ((Map<String, Object>) lessons.get(0)).get("kcmc"));
        assertEquals(5, lessons.size());
    }
}
