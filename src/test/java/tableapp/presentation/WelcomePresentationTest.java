/*
 * Runs the presentation package on a fresh local server for each test and checks the welcome page
 * over real HTTP, parsing its time and access rows with regular expressions. welcomePage does the
 * checks for one request and returns its access number. The tests compare that number across
 * requests, across threads and against the count read after the requests.
 */
package tableapp.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lutris.appserver.server.httpPresentation.HttpPresentationServer;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class WelcomePresentationTest {
    private static final Pattern TIME = Pattern.compile("<SPAN id=\"time\">([^<]*)</SPAN>");
    /**
     * The number follows a space inside its cell; a row written any other way is not matched, and
     * the list check then fails.
     */
    private static final Pattern ROW = Pattern.compile("<TR><TD> (\\d+)</TD><TD>([^<]*)</TD></TR>");
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = HttpPresentationServer.start(0, "tableapp.presentation");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private HttpURLConnection get(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection)
            new URL("http://localhost:" + server.getAddress().getPort() + path).openConnection();
        // Redirects are not followed, so a test can see the 302 itself.
        connection.setInstanceFollowRedirects(false);
        return connection;
    }

    /** Gets the welcome page, checks its time and rows, and returns the number of its access. */
    private int welcomePage() throws Exception {
        HttpURLConnection connection = get("/WelcomePresentation.po");
        assertEquals(200, connection.getResponseCode());
        assertEquals("text/html; charset=ISO-8859-1", connection.getContentType());
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            for (int b; (b = in.read()) >= 0; ) {
                body.write(b);
            }
        }
        String page = body.toString("ISO-8859-1");
        Matcher time = TIME.matcher(page);
        assertTrue(page, time.find());
        // DaterImpl's text, as java.util.Date writes it: any other text fails to parse.
        new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(time.group(1));

        // The rows follow the header, numbered up to this access; a tenth access leaves its own.
        List<Integer> numbers = new ArrayList<>();
        String rowTime = null;
        Matcher row = ROW.matcher(page);
        while (row.find()) {
            numbers.add(Integer.parseInt(row.group(1)));
            rowTime = row.group(2);
        }
        // The last row is this access; a page with no matching row fails here with an index out of
        // range.
        int number = numbers.get(numbers.size() - 1);
        // For 23 this gives rows 20 to 23, for 30 only row 30, and for 7 rows 1 to 7, since max
        // keeps the first row at 1 or more.
        int first = Math.max(1, number - number % 10);
        List<Integer> expected = new ArrayList<>();
        for (int n = first; n <= number; n++) {
            expected.add(n);
        }
        assertEquals(page, expected, numbers);
        assertTrue(page, page.contains("<TH>Time</TH></TR><TR><TD> " + first + "</TD>"));
        assertEquals(time.group(1), rowTime);
        return number;
    }

    @Test
    public void eachRequestShowsTheTimeAndAddsAnAccessRow() throws Exception {
        int requests = 0;
        int last = -1;
        // Runs until at least two requests are made and the last number is a multiple of ten, so
        // the run ends on a page that starts a new block.
        do {
            int number = welcomePage();
            if (last >= 0) {
                assertEquals(last + 1, number);
            }
            last = number;
            requests++;
        } while (requests < 2 || last % 10 != 0);
        // A new presentation instance reads the same count the requests left, so the count
        // outlives the instances that served them.
        assertEquals(last, new WelcomePresentation().returnAccess().getNoAccesses());
    }

    @Test
    public void requestsAtTheSameTimeEachCountOnce() throws Exception {
        // Each page checks as a whole list, and no access is lost.
        int before = welcomePage();
        ExecutorService clients = Executors.newFixedThreadPool(8);
        List<Future<Integer>> pages = new ArrayList<>();
        for (int i = 0; i < 200; i++) {
            pages.add(clients.submit(this::welcomePage));
        }
        for (Future<Integer> page : pages) {
            // A failed assertion on a pool thread surfaces here, wrapped in an ExecutionException.
            page.get();
        }
        clients.shutdown();
        // One request before, 200 in the pool, and this one: before + 201.
        assertEquals(before + 201, welcomePage());
    }

    @Test
    public void redirectLeadsBackToTheWelcomePage() throws Exception {
        HttpURLConnection connection = get("/RedirectPresentation.po");
        assertEquals(302, connection.getResponseCode());
        assertTrue(connection.getHeaderField("Location").endsWith("WelcomePresentation.po"));
    }
}
