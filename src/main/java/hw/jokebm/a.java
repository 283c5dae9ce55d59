package hw.jokebm;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Finds the app's own layouts, drawables and views by name. A file name's ".xml" is dropped.
 */
public final class a {

    private final Context context;

    private a(Context context) {
        this.context = context;
    }

    public static a a(Context context) {
        return new a(context);
    }

    public View a(String layoutFile) {
        return LayoutInflater.from(context).inflate(id(layoutFile, "layout"), null);
    }

    /**
     * Returns null when the app has no drawable of that name.
     */
    public Drawable b(String drawableFile) {
        int id = id(drawableFile, "drawable");
        return id == 0 ? null : context.getDrawable(id);
    }

    public View a(View view, String idName) {
        return view.findViewById(id(idName, "id"));
    }

    private int id(String name, String type) {
        return context.getResources().getIdentifier(name.replace(".xml", ""), type, context.getPackageName());
    }
}
