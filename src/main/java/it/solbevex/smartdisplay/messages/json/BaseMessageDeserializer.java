package it.solbevex.smartdisplay.messages.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import it.solbevex.smartdisplay.messages.BaseMessage;
import it.solbevex.smartdisplay.messages.BaseMessageParameters;

import java.lang.reflect.Type;

/**
 * Specialized JSON deserializer to produce a BaseMessage object.<br>
 * The object is built through its constructor from the individual JSON fields.
 * 
 */
public class BaseMessageDeserializer implements JsonDeserializer<BaseMessage>
{
	@Override
	public BaseMessage deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException
	{
		// The cast throws ClassCastException unless the element is a JSON object.
		JsonObject jo = (JsonObject) json;

		// Version, requestId and timestamp must be present and non-null in the JSON, or get() returns
		// null and the following call throws NullPointerException; payload and the content fields,
		// which the message constructors leave null, are read as null when missing or null.
		String version = jo.get("version").getAsString();
		String requestId = jo.get("requestId").getAsString();
		long timestamp = jo.get("timestamp").getAsLong();
		String payload = context.deserialize(jo.get("payload"), String.class);
		String contentType = context.deserialize(jo.get("contentType"), String.class);
		String contentEncoding = context.deserialize(jo.get("contentEncoding"), String.class);
		// Params are handed back to the context, so whatever adapter is registered for
		// BaseMessageParameters builds them.
		BaseMessageParameters params = context.deserialize(jo.get("params"), BaseMessageParameters.class);

		return new BaseMessage(version, requestId, timestamp, payload, contentType, contentEncoding, params);
	}
}
