package it.solbevex.smartdisplay.messages.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import it.solbevex.smartdisplay.messages.BaseMessageParameters;
import it.solbevex.smartdisplay.messages.BaseMessageWithoutPayload;

import java.lang.reflect.Type;

/**
 * Specialized JSON deserializer to produce a BaseMessageWithoutPayload object.<br>
 * The object is built through its constructor from the individual JSON fields.
 * 
 */
public class BaseMessageWithoutPayloadDeserializer implements JsonDeserializer<BaseMessageWithoutPayload>
{
	@Override
	public BaseMessageWithoutPayload deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException
	{
		JsonObject jo = (JsonObject) json;

		// Unlike BaseMessageDeserializer, "payload" is never read, so it is dropped if the JSON
		// contains one.
		String version = jo.get("version").getAsString();
		String requestId = jo.get("requestId").getAsString();
		// "timestamp" must be a numeric JSON value that getAsLong can convert.
		long timestamp = jo.get("timestamp").getAsLong();
		// The content fields, which the message constructors leave null, are read as null when
		// missing or null.
		String contentType = context.deserialize(jo.get("contentType"), String.class);
		String contentEncoding = context.deserialize(jo.get("contentEncoding"), String.class);
		// A missing "params" key is passed to the context as null.
		BaseMessageParameters params = context.deserialize(jo.get("params"), BaseMessageParameters.class);

		return new BaseMessageWithoutPayload(version, requestId, timestamp, contentType, contentEncoding, params);
	}
}
