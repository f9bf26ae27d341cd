/*
 * Drives HttpClientJAT against an in-process JDK HttpServer on a free loopback port, started
 * before each test and stopped after it. The server's echo of path, query, body and Cookie header
 * comes back inside the SampleResult response message, after the case number that sample() stores
 * as sampler data, and echo() unwraps it. The tests cover GET and POST parameter encoding,
 * per-thread cookies, placeholder filling in POST forms, failures, and the header, cookie and
 * redirect helpers.
 */
package com.auto.framework.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.auto.framework.utils.DateUtils;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.apache.http.message.BasicHttpResponse;
import org.apache.jmeter.samplers.SampleResult;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * A loopback server answers every request with what it received, as pretty-printed JSON; /login
 * also sets a cookie and /text answers with plain text.
 */
@SuppressWarnings("deprecation")
public class HttpClientJATTest {

	private static final ObjectMapper JSON = new ObjectMapper();
	private HttpServer server;
	private String base;
	/**
	 * The server's handler thread writes this and the test thread reads it, hence volatile.
	 */
	private volatile String testHeader;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, which is read back when base is built.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			Map<String, Object> echo = new LinkedHashMap<>();
			// Raw path and raw query keep the percent-encoding exactly as the client sent it.
			echo.put("path", ex.getRequestURI().getRawPath());
			echo.put("query", ex.getRequestURI().getRawQuery());
			echo.put("body", new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			echo.put("cookie", ex.getRequestHeaders().getFirst("Cookie"));
			testHeader = ex.getRequestHeaders().getFirst("X-Test");
			byte[] out = JSON.writerWithDefaultPrettyPrinter().writeValueAsBytes(echo);
			if ("/text".equals(ex.getRequestURI().getPath())) {
				out = "plain text".getBytes(StandardCharsets.UTF_8);
			}
			if ("/login".equals(ex.getRequestURI().getPath())) {
				ex.getResponseHeaders().add("Set-Cookie", "sid=s1; Path=/");
			}
			ex.getResponseHeaders().add("Content-Type", "application/json");
			// /short announces more bytes than it sends
			ex.sendResponseHeaders(200, "/short".equals(ex.getRequestURI().getPath()) ? out.length + 10 : out.length);
			ex.getResponseBody().write(out);
			ex.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private static SampleResult sample(String tcNo) {
		SampleResult result = new SampleResult();
		result.setSamplerData(tcNo);
		return result;
	}

	/** The echo that follows the case number in the response message, which must be compact JSON. */
	private static Map<String, Object> echo(SampleResult result, String tcNo) throws Exception {
		String message = result.getResponseMessage();
		assertTrue(message, message.startsWith(tcNo));
		// After the case number the message holds a JSON array whose first element is the echo.
		List<Map<String, Object>> list = JSON.readValue(message.substring(tcNo.length()), new TypeReference<List<Map<String, Object>>>() {});
		// Writing the list back compactly must reproduce the message, so the pretty-printed server
		// body must have been compacted.
		assertEquals(message, tcNo + JSON.writeValueAsString(list));
		return list.get(0);
	}

	@Test
	public void getSendsPlainOrJsonParameters() throws Exception {
		// LinkedHashMap keeps a before b, so the expected query string has a fixed order.
		Map<String, String> params = new LinkedHashMap<>();
		params.put("a", "1");
		params.put("b", "x y&z");
		SampleResult result = HttpClientJAT.sendGet(new DefaultHttpClient(), base + "/get",
				Collections.singletonMap("X-Test", "yes"), params, false, sample("TC1 "));
		assertEquals("200", result.getResponseCode());
		// Form encoding turns the space into + and & into %26, so x y&z becomes x+y%26z.
		assertEquals("a=1&b=x+y%26z", echo(result, "TC1 ").get("query"));
		assertTrue(result.getRequestHeaders().contains("X-Test: yes"));

		String json = "{\"k\":\"值 v\"}";
		// With the true flag the jsonStr value goes out as one UTF-8 URL-encoded parameter, and
		// the sampler data becomes the case number followed by the raw JSON.
		result = HttpClientJAT.sendGet(new DefaultHttpClient(), base + "/get", null,
				Collections.singletonMap("jsonStr", json), true, sample("TC2 "));
		assertEquals("jsonStr=" + URLEncoder.encode(json, "UTF-8"), echo(result, "TC2 ").get("query"));
		assertEquals("TC2 " + json, result.getSamplerData());
	}

	@Test
	public void cookieOfOneResponseGoesWithTheNextRequest() throws Exception {
		HttpClientJAT.sendGet(new DefaultHttpClient(), base + "/login", null, new HashMap<>(), false, sample("TC3 "));
		// A new DefaultHttpClient still sends sid=s1, so the cookie from /login is kept outside
		// the client instance.
		SampleResult result = HttpClientJAT.sendGet(new DefaultHttpClient(), base + "/get", null, new HashMap<>(), false, sample("TC4 "));
		assertEquals("sid=s1", echo(result, "TC4 ").get("cookie"));

		// another thread is another virtual user, with no cookie yet
		SampleResult[] other = new SampleResult[1];
		Thread thread = new Thread(() -> {
			try {
				other[0] = HttpClientJAT.sendGet(new DefaultHttpClient(), base + "/get", null, new HashMap<>(), false, sample("TC8 "));
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		thread.start();
		thread.join();
		// A missing Cookie header is echoed as JSON null and read back as null.
		assertNull(echo(other[0], "TC8 ").get("cookie"));
	}

	@Test
	public void postDropsControlKeysAndFillsPlaceholders() throws Exception {
		Map<String, String> params = new HashMap<>();
		// These control keys must not reach the form.
		for (String key : new String[] {"host", "param_path", "api_name", "SampleResult", "responseCode"}) {
			params.put(key, "control");
		}
		params.put("orderId", "randomNumber");
		// randomNumber turns into digits, encrpytMd5_32:abc into 32 lowercase hex characters, and
		// x getDateTime(yyyyMMdd) into today's date alone.
		params.put("sign", "encrpytMd5_32:abc");
		params.put("day", "x getDateTime(yyyyMMdd)");
		params.put("name", "张三");
		// The space in the path goes out as %20.
		SampleResult result = HttpClientJAT.sendPost(new DefaultHttpClient(), base + "/post path",
				HttpClientJAT.defaultPostHeader(), params, sample("TC5 "));

		// sendPost puts the sent form into the sampler data first, and the message starts with it
		assertTrue(result.getSamplerData().startsWith("TC5 "));
		Map<String, Object> echo = echo(result, result.getSamplerData());
		assertEquals("/post%20path", echo.get("path"));
		Map<String, String> sent = new HashMap<>();
		for (NameValuePair pair : URLEncodedUtils.parse((String) echo.get("body"), StandardCharsets.UTF_8)) {
			sent.put(pair.getName(), pair.getValue());
		}
		// HashMap order is unspecified, so the keys are sorted before comparing.
		assertEquals(Arrays.asList("day", "name", "orderId", "sign"), sent.keySet().stream().sorted().toList());
		assertTrue(sent.get("orderId").matches("\\d+"));
		assertTrue(sent.get("sign").matches("[0-9a-f]{32}"));
		assertEquals(DateUtils.getNow("yyyyMMdd"), sent.get("day"));
		assertEquals("张三", sent.get("name"));
		assertTrue(result.getResponseHeaders().startsWith("HTTP/1.1 200 OK\n"));
		// The JDK server normalizes header names, which is why the client reports Content-type
		// with a lowercase t.
		assertTrue(result.getResponseHeaders().contains("Content-type: application/json\n"));
	}

	@Test
	public void rawTextAndRefusedConnection() throws Exception {
		SampleResult result = HttpClientJAT.sendGet(new DefaultHttpClient(), base + "/text", null, new HashMap<>(), false, sample("TC6 "));
		// A body that is not JSON is wrapped in brackets after the case number.
		assertEquals("TC6 [plain text]", result.getResponseMessage());
		// The longer overload with charset UTF-8 gives the same message.
		result = HttpClientJAT.sendGet(new DefaultHttpClient(), base + "/text", null, new HashMap<>(), "UTF-8", true, false, sample("TC6 "));
		assertEquals("TC6 [plain text]", result.getResponseMessage());

		// a body cut short after the 200 status is a failure
		result = HttpClientJAT.sendGet(new DefaultHttpClient(), base + "/short", null, new HashMap<>(), false, sample("TC9 "));
		// Failures carry a response code starting with Non HTTP response code: instead of a status
		// number.
		assertTrue(result.getResponseCode(), result.getResponseCode().startsWith("Non HTTP response code: "));

		int port;
		// The socket is closed before use, so nothing listens on the port and the connection is
		// refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		result = HttpClientJAT.sendPost(new DefaultHttpClient(), "http://127.0.0.1:" + port + "/post",
				null, Collections.singletonMap("a", "1"), sample("TC7 "));
		// The sampler data holds the form as a=1& then CRLF, followed by the error text.
		assertTrue(result.getSamplerData(), result.getSamplerData().startsWith("TC7 a=1&\r\n"));
		assertTrue(result.getSamplerData(), result.getSamplerData().contains("Connection refused"));
		assertTrue(result.getResponseCode(), result.getResponseCode().startsWith("Non HTTP response code: "));

		result = HttpClientJAT.sendGet(new DefaultHttpClient(), "http://127.0.0.1:" + port + "/get", null, new HashMap<>(), false, sample("TC10 "));
		assertTrue(result.getResponseCode(), result.getResponseCode().startsWith("Non HTTP response code: "));
		// For a failed GET the error text goes into the response message after the case number.
		assertTrue(result.getResponseMessage(), result.getResponseMessage().startsWith("TC10 ") && result.getResponseMessage().contains("Connection refused"));
	}

	@Test
	public void commonsGetSendsTheJsonStrQuery() throws Exception {
		// This overload uses Commons HttpClient and takes the JSON string and charset directly.
		SampleResult result = HttpClientJAT.sendGet(new org.apache.commons.httpclient.HttpClient(), base + "/cget",
				Collections.singletonMap("X-Test", "yes"), "{\"a\":1}", "UTF-8");
		assertEquals("OK", result.getResponseCode());
		assertEquals("yes", testHeader);
		// The response code is the status text OK and the message is the full request URL, with
		// {"a":1} encoded as %7B%22a%22%3A1%7D.
		assertEquals(base + "/cget?jsonStr=%7B%22a%22%3A1%7D", result.getResponseMessage());
	}

	@Test
	public void headerCookieAndParameterHelpers() throws Exception {
		// An empty map gives no question mark at all.
		assertEquals("", HttpClientJAT.assemblyParameterGet(new HashMap<>()));
		Map<String, String> params = new LinkedHashMap<>();
		params.put("a", "1");
		params.put("b", "2");
		assertEquals("?a=1&b=2", HttpClientJAT.assemblyParameterGet(params));

		List<Cookie> cookies = Arrays.asList(new BasicClientCookie("a", "1"), new BasicClientCookie("b", "2"));
		// Cookies join with a bare semicolon, while jsonHeader below separates them with a
		// semicolon and a space.
		assertEquals("a=1;b=2", HttpClientJAT.assemblyCookie(cookies));

		assertEquals("application/x-www-form-urlencoded", HttpClientJAT.defaultPostHeader().get("Content-Type"));
		assertEquals("sid=x; uid=7", HttpClientJAT.jsonHeader("{\"sid\":\"x\",\"uid\":7}").get("Cookie"));
		// An empty string yields no Cookie header.
		assertFalse(HttpClientJAT.jsonHeader("").containsKey("Cookie"));

		BasicHttpResponse redirect = new BasicHttpResponse(HttpVersion.HTTP_1_1, 302, "Found");
		// Without a Location header the redirect location is the empty string.
		assertEquals("", new HttpClientJAT().getRedirectLocation(redirect));
		redirect.addHeader("Location", "http://127.0.0.1/next");
		assertEquals("http://127.0.0.1/next", new HttpClientJAT().getRedirectLocation(redirect));
		// SocketClient, UDPClient and TCPUtils give the same location as HttpClientJAT.
		assertEquals("http://127.0.0.1/next", new SocketClient().getRedirectLocation(redirect));
		assertEquals("http://127.0.0.1/next", new UDPClient().getRedirectLocation(redirect));
		assertEquals("http://127.0.0.1/next", new com.auto.framework.utils.TCPUtils().getRedirectLocation(redirect));
	}
}
