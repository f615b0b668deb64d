/*
 * Example of the library: registers a display, connects an agent to it, sends one action and
 * disconnects, all through ProxyHttpHandler. Run after `mvn -B package`:
 *   java -cp "target/classes:target/lib/*" examples/ProxyExample.java URL DISPLAY_ID APP_ID
 */
import it.solbevex.smartdisplay.communication.ProxyHttpHandler;
import it.solbevex.smartdisplay.messages.BaseResponse;
import it.solbevex.smartdisplay.messages.agent.AgentActionRequest;
import it.solbevex.smartdisplay.messages.agent.AgentActionRequest.AgentActionRequestParameters;
import it.solbevex.smartdisplay.messages.agent.AgentActionResponse;
import it.solbevex.smartdisplay.messages.agent.AgentConnectionRequest;
import it.solbevex.smartdisplay.messages.agent.AgentConnectionRequest.AgentConnectionRequestParameters;
import it.solbevex.smartdisplay.messages.agent.AgentConnectionResponse;
import it.solbevex.smartdisplay.messages.agent.AgentDisconnectionRequest;
import it.solbevex.smartdisplay.messages.agent.AgentDisconnectionRequest.AgentDisconnectionRequestParameters;
import it.solbevex.smartdisplay.messages.agent.AgentDisconnectionResponse;
import it.solbevex.smartdisplay.messages.display.DisplayConnectionRequest;
import it.solbevex.smartdisplay.messages.display.DisplayConnectionRequest.DisplayConnectionRequestParameters;
import it.solbevex.smartdisplay.messages.display.DisplayConnectionResponse;

import java.util.UUID;

public class ProxyExample {

	/**
	 * Prints a reply's status and message, or "no reply" for null, which is what
	 * ProxyHttpHandler.request returns when the body is empty, is not JSON or the server can't be
	 * reached (see ProxyHttpHandlerTest).
	 */
	private static void print(String what, BaseResponse response) {
		if(response == null)
			System.out.println(what + ": no reply");
		else
			System.out.println(what + ": " + response.getStatus() + " " + response.getMessage());
	}

	public static void main(String[] args) {
		// The three arguments are positional and required; with fewer, this line throws
		// ArrayIndexOutOfBoundsException before any request is made.
		String url = args[0], displayId = args[1], appId = args[2];

		// Each request gets a fresh random UUID as its request id and the current time in
		// milliseconds as its timestamp; the response class passed last tells request what to map
		// the reply into.
		DisplayConnectionResponse registered = ProxyHttpHandler.request(url, new DisplayConnectionRequest(UUID.randomUUID().toString(),
				System.currentTimeMillis(), new DisplayConnectionRequestParameters(appId), displayId), DisplayConnectionResponse.class);
		print("Register display", registered);

		AgentConnectionResponse connected = ProxyHttpHandler.request(url, new AgentConnectionRequest(UUID.randomUUID().toString(),
				System.currentTimeMillis(), new AgentConnectionRequestParameters(displayId, appId), appId), AgentConnectionResponse.class);
		print("Connect agent", connected);
		// The token comes only from the connect reply's params, and both the action and the
		// disconnect need it, so without it the example stops here.
		if(connected == null || connected.getParams() == null)
			return;
		String token = connected.getParams().getToken();
		System.out.println("Token: " + token);

		AgentActionResponse acted = ProxyHttpHandler.request(url, new AgentActionRequest(UUID.randomUUID().toString(),
				System.currentTimeMillis(), "Hello, display", "text/plain", null, new AgentActionRequestParameters(), appId, token, "show"),
				AgentActionResponse.class);
		print("Action", acted);

		// The token goes twice, in the disconnect params and as the request's own token; the
		// disconnect is sent whatever the action's reply was.
		AgentDisconnectionResponse disconnected = ProxyHttpHandler.request(url, new AgentDisconnectionRequest(UUID.randomUUID().toString(),
				System.currentTimeMillis(), new AgentDisconnectionRequestParameters(token), appId, token), AgentDisconnectionResponse.class);
		print("Disconnect agent", disconnected);
	}
}
