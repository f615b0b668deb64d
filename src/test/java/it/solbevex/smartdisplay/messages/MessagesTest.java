/*
 * Checks the JSON form of protocol messages: wire names and types written by plain Gson, typed
 * params read back, the two custom deserializers rebuilding messages and rejecting a missing
 * field, and the text BaseResponse gives for status codes.
 */
package it.solbevex.smartdisplay.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import it.solbevex.smartdisplay.messages.agent.AgentConnectionRequest;
import it.solbevex.smartdisplay.messages.agent.AgentConnectionRequest.AgentConnectionRequestParameters;
import it.solbevex.smartdisplay.messages.agent.AgentConnectionResponse;
import it.solbevex.smartdisplay.messages.agent.AgentConnectionResponse.AgentConnectionResponseParameters;
import it.solbevex.smartdisplay.messages.agent.AgentDisconnectionRequest;
import it.solbevex.smartdisplay.messages.agent.AgentDisconnectionRequest.AgentDisconnectionRequestParameters;
import it.solbevex.smartdisplay.messages.json.BaseMessageDeserializer;
import it.solbevex.smartdisplay.messages.json.BaseMessageWithoutPayloadDeserializer;

import org.junit.Test;

public class MessagesTest {

	/**
	 * No adapters are registered, so what is written here is Gson's default mapping of the message
	 * classes.
	 */
	private final Gson gson = new Gson();

	@Test
	public void requestsCarryWireNamesAndTypedParamsSurviveJson() {
		String json = gson.toJson(new AgentConnectionRequest("r1", 5L, new AgentConnectionRequestParameters("d1", "a1"), "agent"));
		JsonObject jo = JsonParser.parseString(json).getAsJsonObject();
		assertEquals("CONNECT_AGENT", jo.get("type").getAsString());
		assertEquals("r1", jo.get("requestId").getAsString());
		assertEquals("d1", jo.getAsJsonObject("params").get("display_id").getAsString());
		assertEquals("a1", jo.getAsJsonObject("params").get("app_id").getAsString());

		// Read back as AgentConnectionRequest, params comes out as
		// AgentConnectionRequestParameters with typed getters rather than a plain map.
		AgentConnectionRequestParameters params = gson.fromJson(json, AgentConnectionRequest.class).getParams();
		assertEquals("d1", params.getDisplayId());
		assertEquals("a1", params.getAppId());

		// BaseMessageParameters takes arbitrary keys through put, and each shows up as a key of
		// the params object.
		BaseMessageParameters free = new BaseMessageParameters();
		free.put("k", "v");
		JsonObject built = JsonParser.parseString(gson.toJson(BaseMessageFactory.createBaseRequest(
				"1.0", "r2", 7L, "p", "text/plain", "utf-8", free, RequestType.AGENT_ACTION, "f", "json", "t", "go"))).getAsJsonObject();
		// RequestType.AGENT_ACTION is written as ACTION, so a constant's name and its wire value
		// can differ.
		assertEquals("ACTION", built.get("type").getAsString());
		assertEquals("t", built.get("token").getAsString());
		assertEquals("go", built.get("action").getAsString());
		assertEquals("v", built.getAsJsonObject("params").get("k").getAsString());

		String response = gson.toJson(new AgentConnectionResponse(200, "Ok", "r1", 6L, new AgentConnectionResponseParameters("d1", "a1", "tok")));
		assertEquals("tok", gson.fromJson(response, AgentConnectionResponse.class).getParams().getToken());
		String disconnect = gson.toJson(new AgentDisconnectionRequest("r3", 8L, new AgentDisconnectionRequestParameters("tok"), "agent", "tok"));
		assertEquals("tok", gson.fromJson(disconnect, AgentDisconnectionRequest.class).getParams().getToken());
	}

	@Test
	public void deserializersRebuildMessagesAndFailOnMissingField() {
		Gson reader = new GsonBuilder()
				.registerTypeAdapter(BaseMessage.class, new BaseMessageDeserializer())
				.registerTypeAdapter(BaseMessageWithoutPayload.class, new BaseMessageWithoutPayloadDeserializer())
				.create();
		BaseMessageParameters params = new BaseMessageParameters();
		params.put("k", "v");
		String json = gson.toJson(new BaseMessage("1.0", "r1", 9L, "p", "text/plain", "utf-8", params));

		// Reading through BaseMessageDeserializer and writing again must give the very same
		// string, so every field and its order survive.
		assertEquals(json, gson.toJson(reader.fromJson(json, BaseMessage.class)));
		// The payload-less reading drops payload yet keeps requestId and the free params.
		JsonObject without = JsonParser.parseString(gson.toJson(reader.fromJson(json, BaseMessageWithoutPayload.class))).getAsJsonObject();
		assertFalse(without.has("payload"));
		assertEquals("r1", without.get("requestId").getAsString());
		assertEquals("v", without.getAsJsonObject("params").get("k").getAsString());

		String shown = gson.toJson(new AgentConnectionRequest("r4", 3L, new AgentConnectionRequestParameters("d1", "a1"), "agent"));
		assertEquals("r4", JsonParser.parseString(gson.toJson(reader.fromJson(shown, BaseMessage.class))).getAsJsonObject().get("requestId").getAsString());
		// A request read as BaseMessageWithoutPayload keeps its params as generic key lookups, so
		// display_id is fetched by its wire name.
		assertEquals("d1", reader.fromJson(shown, BaseMessageWithoutPayload.class).getParams().get("display_id"));

		try {
			// Renaming requestId leaves it missing; any unchecked exception passes the test, and
			// returning normally fails it.
			reader.fromJson(json.replace("\"requestId\"", "\"other\""), BaseMessage.class);
			fail("a missing field must not be read");
		} catch (RuntimeException expected) {
		}
	}

	@Test
	public void statusCodesGiveTheirText() {
		assertEquals("Display Not Found", BaseResponse.getMessageForStatusCode(404));
		assertEquals("Server Error", BaseResponse.getMessageForStatusCode(500));
		// Codes without a text, and null, give an empty string rather than null.
		assertEquals("", BaseResponse.getMessageForStatusCode(999));
		assertEquals("", BaseResponse.getMessageForStatusCode(null));
	}
}
