/*
 * Holds one Jackson ObjectMapper, configured once when the class loads, and wraps it to convert
 * objects to and from JSON strings. Every caller therefore shares the same serialization rules.
 */
package com.obrevik.client.common.network;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.io.IOException;

public class JsonHelper {
	
	/**
	 * Shared by all callers, so changes made through getObjectMapper affect every later
	 * conversion.
	 */
	private static ObjectMapper mapper;
	
	static {
		mapper = new ObjectMapper();
		/* do not fail on objects without serializable properties */
		mapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);

		/* serialization inclusion on object properties: ignore null, empty and absent values */
		mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
		mapper.setSerializationInclusion(JsonInclude.Include.NON_ABSENT);
		mapper.setSerializationInclusion(JsonInclude.Include.NON_EMPTY);

		/* JSON objects from the server may contain unknown properties, ignore them */
		mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
	}

	public static ObjectMapper getObjectMapper() {
		return mapper;
	}

	/**
	 * With FAIL_ON_EMPTY_BEANS off, an object with no serializable properties becomes {} instead
	 * of throwing.
	 */
	public static String toString(Object object) throws JsonProcessingException {
		return mapper.writeValueAsString(object);
	}

	public static <T> T fromString(String value, Class<T> myClass)
			throws IOException {
		return mapper.readValue(value, myClass);
	}

	public static <T> T fromString(String value, TypeReference<T> typeReference)
			throws IOException {
		return mapper.readValue(value, typeReference);
	}

	/**
	 * Used for generic targets such as ApiCallResult of a payload class, which a plain Class
	 * argument cannot express.
	 */
	public static <T> T fromString(String value, JavaType type)
			throws IOException {
		return mapper.readValue(value, type);
	}

}
