// Stand-in for the cocos2d-x engine's Lua bridge (the engine is not part of this project): it logs
// each call and the JSON that the Lua function would receive.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
    public static int callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
        Log.i("Cocos2dxLuaJavaBridge", luaFunctionName + " <- " + value);
        return 0;
    }
}
