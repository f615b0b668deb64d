/*
 * Stand-in for the smart display proxy's HTTP endpoint, the peer of ProxyHttpHandler; the real
 * proxy relays agents' commands to displays and is not part of this code. State lives in memory.
 * Run after `mvn -B package`:
 *   java -cp "target/classes:target/lib/*" stubs/SmartDisplayProxyStub.java PORT
 */
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import it.solbevex.smartdisplay.messages.BaseResponse;
import it.solbevex.smartdisplay.messages.RequestType;
import it.solbevex.smartdisplay.messages.agent.AgentActionResponse;
import it.solbevex.smartdisplay.messages.agent.AgentCommandListResponse;
import it.solbevex.smartdisplay.messages.agent.AgentConnectionResponse;
import it.solbevex.smartdisplay.messages.agent.AgentConnectionResponse.AgentConnectionResponseParameters;
import it.solbevex.smartdisplay.messages.agent.AgentDisconnectionResponse;
import it.solbevex.smartdisplay.messages.display.DisplayConnectionResponse;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class SmartDisplayProxyStub implements HttpHandler {

	private final Set<String> displays = new HashSet<String>();
	private final Set<String> tokens = new HashSet<String>();

	public static void main(String[] args) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/", new SmartDisplayProxyStub());
		server.start();
		System.out.println("Smart display proxy stand-in on http://127.0.0.1:" + args[0] + "/");
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		byte[] reply = new Gson().toJson(answer(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(200, reply.length);
		OutputStream out = exchange.getResponseBody();
		out.write(reply);
		out.close();
	}

	private static String text(JsonObject jo, String name) {
		JsonElement value = jo == null ? null : jo.get(name);
		return value == null || value.isJsonNull() ? null : value.getAsString();
	}

	private static String message(int status) {
		return BaseResponse.getMessageForStatusCode(status);
	}

	private synchronized BaseResponse answer(String body) {
		long now = System.currentTimeMillis();
		JsonObject request;
		try {
			request = JsonParser.parseString(body).getAsJsonObject();
		} catch (RuntimeException e) {
			return new BaseResponse("1.0", null, now, null, null, null, null, BaseResponse.BAD_REQUEST, message(BaseResponse.BAD_REQUEST));
		}
		String id = text(request, "requestId");
		String type = text(request, "type");
		String token = text(request, "token");
		int status;
		if(RequestType.DISPLAY_CONNECT.equals(type)) {
			status = displays.add(text(request, "from")) ? BaseResponse.OK : BaseResponse.DISPLAY_ALREADY_REGISTERED;
			return new DisplayConnectionResponse(status, message(status), id, now);
		}
		if(RequestType.AGENT_CONNECT.equals(type)) {
			JsonObject params = request.getAsJsonObject("params");
			String displayId = text(params, "display_id");
			if(!displays.contains(displayId))
				return new AgentConnectionResponse(BaseResponse.DISPLAY_NOT_FOUND, message(BaseResponse.DISPLAY_NOT_FOUND), id, now, null);
			String newToken = UUID.randomUUID().toString();
			tokens.add(newToken);
			return new AgentConnectionResponse(BaseResponse.OK, message(BaseResponse.OK), id, now,
					new AgentConnectionResponseParameters(displayId, text(params, "app_id"), newToken));
		}
		if(RequestType.AGENT_ACTION.equals(type)) {
			status = tokens.contains(token) ? BaseResponse.OK : BaseResponse.APPLICATION_UNAUTHORIZED;
			return new AgentActionResponse(status, message(status), id, now,
					status == BaseResponse.OK ? text(request, "payload") : null, text(request, "contentType"), text(request, "contentEncoding"));
		}
		if(RequestType.AGENT_DISCONNECT.equals(type)) {
			status = tokens.remove(token) ? BaseResponse.OK : BaseResponse.APPLICATION_UNAUTHORIZED;
			return new AgentDisconnectionResponse(status, message(status), id, now);
		}
		if(RequestType.CMD_LIST.equals(type)) {
			String types = RequestType.DISPLAY_CONNECT + "," + RequestType.AGENT_CONNECT + "," + RequestType.AGENT_ACTION + ","
					+ RequestType.AGENT_DISCONNECT + "," + RequestType.CMD_LIST;
			return new AgentCommandListResponse(BaseResponse.OK, message(BaseResponse.OK), id, now, types, null, null);
		}
		return new BaseResponse("1.0", id, now, null, null, null, null, BaseResponse.UNIMPLEMENTED, message(BaseResponse.UNIMPLEMENTED));
	}
}
