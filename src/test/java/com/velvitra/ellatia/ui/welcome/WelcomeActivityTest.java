/*
 * Drives the first launch on a host.Device started from the launcher against a local API server,
 * and separately tests the HTTP DNS client's failover. Declining twice must call System.exit(0),
 * which a SecurityManager records instead of ending the run. Agreeing must lead to MainActivity
 * with its three tabs and the server's feed data, and a second launch must skip the agreement. The
 * DNS test builds a throwaway TLS server where one path answers 404 and one answers JSON, and
 * checks that requestServers falls through to the second.
 */
package com.velvitra.ellatia.ui.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.zalretra.httpdns.HttpDns;
import com.zalretra.httpdns.IHttpDnsDepend;

import host.Device;
import host.Server;
import httpdns.HttpDnsRequests;
import httpdns.ResolveResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.Permission;
import java.util.Arrays;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import server.ApiServer;

/** The first launch's privacy choice, from the manifest's launcher as the start command runs it. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.velvitra.ellatia.ui.welcome.viewmodel")
public class WelcomeActivityTest {
    private ApiServer server;
    private Device device;

    @Before
    public void setUp() throws Exception {
        server = Server.start();
        // The app is aimed at this test's server before launch, so the first screen's requests
        // reach it.
        Server.point(server.address());
        device = new Device(RuntimeEnvironment.getApplication());
        device.launch();
        device.run(500);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void decliningTwiceEndsTheApp() {
        assertTrue(device.texts().contains("个人信息保护指引"));
        device.tap(device.find("不同意"));
        device.run(500);
        assertTrue(device.texts().contains("温馨提示"));
        // The trap is installed only around the tap that exits, so the rest of the run has no
        // security manager.
        ExitTrap trap = new ExitTrap();
        System.setSecurityManager(trap);
        try {
            device.tap(device.find("不同意并退出"));
            device.run(500);
        } catch (SecurityException expected) {
            // the app's System.exit, stopped here so that the test run goes on
        } finally {
            System.setSecurityManager(null);
        }
        // status stays null unless checkExit ran, so this proves both that the app exited and that
        // it asked for code 0.
        assertEquals(Integer.valueOf(0), trap.status);
    }

    @Test
    public void agreeingLeadsThroughTheSplashToTheTabsAndIsRemembered() {
        assertTrue(device.texts().contains("个人信息保护指引"));
        device.tap(device.find("同意"));
        // This run has to cover the splash screen as well as the tab screen's first load.
        device.run(9000);
        assertEquals("MainActivity", device.top().getClass().getSimpleName());
        String tabs = device.texts();
        assertTrue(tabs.contains("首页") && tabs.contains("剧场") && tabs.contains("我的"));
        // the recommend feed is filled from the API server's data
        assertTrue(tabs.contains("重返十八岁"));

        // a second launch skips the agreement
        device.launch();
        device.run(500);
        assertFalse(device.texts().contains("个人信息保护指引"));
    }

    /** The splash screen's resolver: a DNS server answering 404 is a failure, and the next one is asked. */
    @Test
    public void httpDnsAsksTheNextServerAfterA404() throws Exception {
        // keytool writes a one-day RSA key pair for localhost into a PKCS12 store, and waitFor
        // keeps the store from being read before it exists.
        Path store = Files.createTempDirectory("dns").resolve("dns.p12");
        new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair",
                "-keyalg", "RSA", "-dname", "CN=localhost", "-ext", "SAN=dns:localhost", "-validity", "1",
                "-keystore", store.toString(), "-storepass", "secret").start().waitFor();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(store)) {
            keys.load(in, "secret".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "secret".toCharArray());
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The same store serves as both key and trust source, so the self-signed certificate is
        // both presented and accepted.
        trust.init(keys);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), trust.getTrustManagers(), null);

        byte[] answer = "{\"host\":\"a.example\"}".getBytes(StandardCharsets.UTF_8);
        HttpsServer dns = HttpsServer.create(new InetSocketAddress("localhost", 0), 0);
        dns.setHttpsConfigurator(new HttpsConfigurator(tls));
        // The first path fails with a 404 and no body (length -1).
        dns.createContext("/missing/resolve", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        dns.createContext("/dns/resolve", exchange -> {
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        dns.start();
        SSLSocketFactory appTls = HttpsURLConnection.getDefaultSSLSocketFactory();
        // The process-wide default socket factory is swapped for one that trusts the test
        // certificate, and it is put back in finally so that later code gets the original.
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        IHttpDnsDepend appDepend = HttpDns.getService().depend;
        // depend is replaced by a proxy that returns false for every boolean method and null for
        // the rest, and it is restored in finally.
        HttpDns.getService().depend = (IHttpDnsDepend) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IHttpDnsDepend.class}, (proxy, method, args) -> method.getReturnType() == boolean.class ? false : null);
        try {
            String at = "localhost:" + dns.getAddress().getPort();
            // Each base is the prefix of one handler's path: /missing leads to the 404 and /dns to
            // the answer.
            ResolveResult result = HttpDnsRequests.requestServers(Arrays.asList(at + "/missing", at + "/dns"), 5000,
                    HttpDnsRequests.RequestMode.RESOLVE, "a.example");
            // Getting the second server's body unchanged shows that the 404 did not end the
            // request.
            assertEquals(new String(answer, StandardCharsets.UTF_8), result.body);
        } finally {
            HttpDns.getService().depend = appDepend;
            HttpsURLConnection.setDefaultSSLSocketFactory(appTls);
            dns.stop(0);
        }
    }

    /** Catches the app's System.exit, which would end the test run. */
    private static final class ExitTrap extends SecurityManager {
        /**
         * Null until checkExit runs; after that, the exit code the app asked for.
         */
        Integer status;

        @Override
        public void checkExit(int status) {
            this.status = status;
            // Throwing keeps System.exit from ending the JVM, and the test catches this exception
            // around the tap.
            throw new SecurityException("exit " + status);
        }

        /**
         * Every other check passes so that the code under test runs unhindered, including the call
         * in finally that removes this manager.
         */
        @Override
        public void checkPermission(Permission perm) {
        }
    }
}
