/*
 * Casts any object to View.OnUnhandledKeyEventListener, throwing ClassCastException otherwise.
 */
package hw.jokebm;

import android.view.View;

public final class UnhandledKeyListenerCaster {

    public static View.OnUnhandledKeyEventListener cast(Object listener){
        return (View.OnUnhandledKeyEventListener) listener;
    }
}
