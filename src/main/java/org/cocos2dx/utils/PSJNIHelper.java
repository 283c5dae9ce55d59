package org.cocos2dx.utils;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

/**
 * Hands results to the game's Lua code. A result goes to the global Lua function that its
 * "listener" names, once retainFunction has kept that name.
 */
public class PSJNIHelper {
	private static final Set<String> retainedFunctions = new HashSet<>();

	public static void retainFunction(String listener) {
		retainedFunctions.add(listener);
	}

	public static void callLuaFunction(JSONObject args) {
		String listener = args.optString("listener");
		if (retainedFunctions.contains(listener)) {
			Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(listener, args.toString());
		}
	}
}
