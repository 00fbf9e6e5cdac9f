/*
 * Starts an embedded Jetty server on a free local port with the example web app and compares the
 * HTML body of each page with the list markup expected. start runs once before all tests, since
 * list needs the connector's bound port. stop runs once after them.
 */
package example;

import static org.junit.Assert.assertEquals;

import java.io.InputStream;
import java.net.URL;

import org.eclipse.jetty.annotations.AnnotationConfiguration;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.util.resource.ResourceCollection;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.JettyWebXmlConfiguration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class DataListPageTest {
    static Server server;
    static ServerConnector connector;

    @BeforeClass
    public static void start() throws Exception {
        server = new Server();
        connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        server.addConnector(connector);
        // Adds annotation scanning to the server's default configurations, ahead of jetty-web.xml
        // processing.
        Configuration.ClassList.setServerDefault(server).addBefore(JettyWebXmlConfiguration.class.getName(),
            AnnotationConfiguration.class.getName());
        WebAppContext ctx = new WebAppContext();
        ctx.setContextPath("/");
        ctx.setThrowUnavailableOnStartupException(true);
        // Serves both resource folders as one web app, so pages kept only under src/test/webapp
        // are found too.
        ctx.setBaseResource(new ResourceCollection(new String[] {"src/main/webapp", "src/test/webapp"}));
        // Only the jsf library, as a built jsf jar or its target/classes folder, is scanned from
        // the container classpath.
        ctx.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern",
            ".*/jsf-[^/]*\\.jar$|.*/jsf/target/classes/?$");
        server.setHandler(ctx);
        server.start();
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    static String list(String page) throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:" + connector.getLocalPort() + "/" + page).openStream()) {
            String html = new String(in.readAllBytes(), "UTF-8");
            // Keeps only what lies between the body tags. The + 6 skips the six characters of
            // "<body>". A page without those tags makes indexOf return -1, and substring then
            // fails.
            return html.substring(html.indexOf("<body>") + 6, html.indexOf("</body>")).trim();
        }
    }

    @Test
    public void rendersTheTreeAsNestedLists() throws Exception {
        // X stands for the list tag so one string serves both the ul and the ol case. The final
        // </X> closes the outer list.
        String items = "<li class=\"group\">Fruit<X class=\"tree1\"><li>Apple</li><li>Pear</li></X></li>"
            + "<li class=\"group\">Vegetable<X class=\"tree1\"><li>Carrot</li></X></li><li>Bread</li></X>";
        assertEquals("<ul id=\"tree\" style=\"color: navy\" class=\"tree\">" + items.replace("X", "ul"), list("index.jsf"));
        assertEquals("<ol id=\"tree\" style=\"color: navy\" class=\"tree\">" + items.replace("X", "ol"), list("index.jsf?ordered=true"));
    }

    @Test
    public void writesNoGeneratedIdAndNoUnsetClass() throws Exception {
        // The expected markup has bare tags: no generated id and no class attribute, not even on
        // the group items.
        assertEquals("<ul><li>Fruit<ul><li>Apple</li><li>Pear</li></ul></li><li>Vegetable<ul><li>Carrot</li></ul></li><li>Bread</li></ul>",
            list("plain.jsf"));
    }
}
