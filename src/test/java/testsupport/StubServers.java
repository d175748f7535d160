package testsupport;

import android.content.Context;

import app.model.LoginInfo;
import app.model.ServerInfo;
import app.session.SessionHolder;

import java.net.URI;
import java.nio.file.Path;

import org.junit.rules.ExternalResource;

import stubs.server.BackendServer;
import stubs.server.ProviderServer;
import stubs.server.Servers;

/**
 * The two stand-in servers of stubs/server, run in the test's JVM on free ports, with the code's
 * fixed hosts pointed at them (Servers.hostProperties). Use as a @ClassRule or @Rule.
 * signIn stores a provider account the way a finished sign-in does (SessionHolder's own
 * saveCredentials and saveLoginType), so a test can begin behind the licence check.
 */
public final class StubServers extends ExternalResource {

    public static final String USER = "demo";
    public static final String PASSWORD = "demo1234";

    public ProviderServer provider;
    public BackendServer backend;

    @Override
    protected void before() throws Throwable {
        Path data = Path.of("stubs/server/data");
        provider = new ProviderServer(0, data);
        provider.start();
        backend = new BackendServer(0, data, provider.baseUrl());
        backend.start();
        Servers.hostProperties(provider, backend).forEach(System::setProperty);
    }

    @Override
    protected void after() {
        Servers.hostProperties(provider, backend).keySet().forEach(System::clearProperty);
        backend.stop();
        provider.stop();
    }

    /** Stores the provider's demo account as signed in, with the given login type ("stream", "one_ui", ...). */
    public void signIn(Context context, String loginType) {
        URI uri = URI.create(provider.baseUrl());
        LoginInfo user = new LoginInfo();
        user.username = USER;
        user.password = PASSWORD;
        user.status = "Active";
        ServerInfo server = new ServerInfo();
        server.isXui = true;
        server.url = uri.getHost();
        server.port = String.valueOf(uri.getPort());
        server.httpsPort = server.port;
        server.protocol = "http";
        SessionHolder settings = new SessionHolder(context, 5);
        settings.saveCredentials(user, server);
        settings.saveLoginType(loginType);
    }
}
