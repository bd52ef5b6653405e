/*
 * Checks which replies the request layer reports as success and what it puts into a request.
 * newsDetail builds a NewsDetailCmd and turns the callback's outcome into a string in a one-slot
 * array, then waits through waitUntil until one of the two callbacks has filled that slot.
 * withServer points the obvanor.server system property at another base URL for one such call and
 * puts the saved value back in a finally block. The first test drives the default server, then a
 * local server that always answers 500, then a port with nothing listening. The second test reads
 * back the JSON that getParams builds from RequestParams and HttpConfig.
 */
package com.obvanor.http_library;

import com.obvanor.app.JobTestBase;
import com.obvanor.app.base.BaseApplication;
import com.obvanor.http_library.base.BaseCallback;
import com.obvanor.http_library.base.HttpConfig;
import com.obvanor.http_library.base.RequestParams;
import com.obvanor.http_library.commond.news.NewsDetailCmd;
import com.obvanor.http_library.result.news.NewsDetailResult;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;

import java.net.InetSocketAddress;
import java.net.ServerSocket;

import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The request/reply rules every network request rests on: what is sent, and which replies count as success. */
public class HttpRulesTest extends JobTestBase {

    /** Runs news/detail.json for the id and returns "ok:<title>" or "failed:<code>:<message>". */
    private static String newsDetail(long newsId) {
        RequestParams params = new RequestParams();
        params.putParams("news_id", newsId);
        NewsDetailCmd cmd = new NewsDetailCmd(BaseApplication.getAppContext(), params);
        // The anonymous callback cannot assign a local variable, so it writes into this
        // one-element array and the method reads the result from there. Null here means no
        // callback has run yet, which is the condition waitUntil polls.
        String[] outcome = new String[1];
        cmd.setCallback(new BaseCallback<NewsDetailResult>() {
            @Override
            public void onSuccess(Response<NewsDetailResult> response) {
                outcome[0] = "ok:" + response.body().getData().getTitle();
            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {
                outcome[0] = "failed:" + errorCode + ":" + errorMsg;
            }
        });
        cmd.execute();
        waitUntil(() -> outcome[0] != null);
        return outcome[0];
    }

    private static String withServer(String baseUrl, long newsId) {
        String saved = System.getProperty("obvanor.server");
        System.setProperty("obvanor.server", baseUrl);
        try {
            return newsDetail(newsId);
        } finally {
            System.setProperty("obvanor.server", saved);
        }
    }

    @Test
    public void replyIsSuccessOnlyWithStatus200() throws Exception {
        String found = newsDetail(1);
        // found.length() > 3 requires a non-empty title after the three-character "ok:" prefix, so
        // an empty title also fails the test.
        assertTrue(found, found.startsWith("ok:") && found.length() > 3);
        // a failure status carries the server's message
        assertEquals("failed:404:新闻不存在", newsDetail(99999));

        // an HTTP error
        HttpServer broken = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Port 0 lets the system pick a free port. Every path answers 500 with no body (length
        // -1), so onFailed has only the status to report.
        broken.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        broken.start();
        try {
            // With the outcome format failed:<code>:<message>, this prefix check pins the HTTP
            // status 500 as errorCode and leaves the message text open.
            assertTrue(withServer("http://127.0.0.1:" + broken.getAddress().getPort() + "/", 1)
                    .startsWith("failed:500:"));
        } finally {
            broken.stop(0);
        }

        // no server at all
        int port;
        // The port is bound and released at once, so it is very likely free and the request below
        // gets a refused connection.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        String unreachable = withServer("http://127.0.0.1:" + port + "/", 1);
        // A transport error comes back with code -1. "failed:-1:" is 10 characters long, so length
        // > 10 demands some message text after it.
        assertTrue(unreachable, unreachable.startsWith("failed:-1:") && unreachable.length() > 10);
    }

    @Test
    public void paramsGoOutAsPlainJsonWithTheCommonKeys() throws Exception {
        // The four values set here are expected back under different key names: anycode, user_id,
        // device_model and device_number.
        HttpConfig config = HttpConfig.getInstance(BaseApplication.getAppContext());
        config.setAccessToken("token-1");
        config.setUserId("42");
        config.setDeviceModel("Model X");
        config.setDeviceId("device-7");
        RequestParams params = new RequestParams();
        params.putParams("news_id", 5L);
        params.putParams("title", "标题");
        params.addParams("img1", "/tmp/a.jpg");

        // DES3 refuses the placeholder key, so the JSON itself is sent
        JSONObject sent = new JSONObject(new NewsDetailCmd(BaseApplication.getAppContext(), params).getParams());
        assertEquals(5L, sent.getLong("news_id"));
        assertEquals("标题", sent.getString("title"));
        assertEquals("token-1", sent.getString("anycode"));
        assertEquals("42", sent.getString("user_id"));
        assertEquals("Model X", sent.getString("device_model"));
        assertEquals("device-7", sent.getString("device_number"));
        // from_type and expire_time appear without any input from this test. Only from_type's
        // value is pinned; expire_time only has to be present.
        assertEquals("1", sent.getString("from_type"));
        assertNotNull(sent.getString("expire_time"));
        // the local upload path stays out of what is sent
        assertFalse(sent.has("img1"));
    }
}
