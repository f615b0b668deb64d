/*
 * Runs ProxyHttpHandler.request against a JDK HttpServer on a free loopback port that records the
 * method, Content-Type and body of the last request and answers with whatever reply holds; one
 * test checks the JSON sent and the mapping of the answer, the other that an empty body, non-JSON
 * text and a stopped server each give null.
 */
package it.solbevex.smartdisplay.communication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import it.solbevex.smartdisplay.messages.agent.AgentConnectionRequest;
import it.solbevex.smartdisplay.messages.agent.AgentConnectionRequest.AgentConnectionRequestParameters;
import it.solbevex.smartdisplay.messages.agent.AgentConnectionResponse;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ProxyHttpHandlerTest {

	private HttpServer server;
	private String url;
	/**
	 * Set by each test before connect(); the handler reads it on the server's thread.
	 */
	private String reply;
	private String method;
	private String contentType;
	private String body;

	@Before
	public void start() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				method = exchange.getRequestMethod();
				contentType = exchange.getRequestHeaders().getFirst("Content-Type");
				body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
				byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
				// A length of -1 tells HttpServer no body follows, so an empty reply is sent as a
				// 200 with no content.
				exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
				OutputStream out = exchange.getResponseBody();
				out.write(bytes);
				out.close();
			}
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	@After
	public void stop() {
		server.stop(0);
	}

	private AgentConnectionResponse connect() {
		// The display id holds a non-ASCII character, so the round trip through the body checks
		// that the request is encoded as UTF-8.
		return ProxyHttpHandler.request(url, new AgentConnectionRequest("r1", 1L, new AgentConnectionRequestParameters("d€1", "a1"), "agent"), AgentConnectionResponse.class);
	}

	@Test
	public void postsTheRequestAsJsonAndMapsTheReply() {
		reply = "{\"requestId\":\"r1\",\"status\":200,\"message\":\"Ok\",\"params\":{\"display_id\":\"d1\",\"app_id\":\"a1\",\"token\":\"tok\"}}";
		AgentConnectionResponse response = connect();

		assertEquals("POST", method);
		assertEquals("application/json; charset=UTF-8", contentType);
		JsonObject sent = JsonParser.parseString(body).getAsJsonObject();
		// connect() never passes the type; the request class supplies CONNECT_AGENT itself.
		assertEquals("CONNECT_AGENT", sent.get("type").getAsString());
		assertEquals("d€1", sent.getAsJsonObject("params").get("display_id").getAsString());
		assertEquals(200, response.getStatus());
		assertEquals("Ok", response.getMessage());
		assertEquals("tok", response.getParams().getToken());
	}

	@Test
	public void failuresGiveNull() {
		reply = "";
		assertNull(connect());
		reply = "not json";
		assertNull(connect());
		// After stop the port refuses connections, the third failure case.
		server.stop(0);
		assertNull(connect());
	}
}
