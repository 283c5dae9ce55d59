// Stand-in for the cocos2d-x engine's activity (the engine is not part of this project): a plain
// Activity with no GL view and no Lua engine.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
}
