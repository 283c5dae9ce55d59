/*
 * Shows a full-screen dialog that cannot be cancelled, with a title, a version line, an HTML body
 * and two buttons, and reports which button closed it through the constructor's callback. The
 * constructor sizes the window to the display and builds the content view. It then runs initViews,
 * setListeners and bindContent in that order, since the last two use the text views that initViews
 * finds inside the content view.
 */
package hw.jokebm;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

public class UpdateDialog extends Dialog {

    public TextView titleView, cancelView, confirmView, contentView,versionView;

    public View dialogView;

    public k<Boolean> callback;
    public   int width ;
    public int height;
    public UpdateDialog(Context context, k<Boolean> callback) {
        super(context);
        // requestFeature has to run before any content is set on the window, so it comes ahead of
        // setContentView below.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams windowParams = this.getWindow().getAttributes();
        this.getWindow().setBackgroundDrawable(  new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        windowParams.gravity = Gravity.CENTER;


        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // These raw display sizes in pixels set the window size here and also set the body
        // proportions in initViews.
        width = display.getWidth();
        height = display.getHeight();

        Log.i("com.joke.bm", width+"::"+height);

        windowParams.width =width ;
        windowParams.height = height ;

        this.getWindow().setAttributes(windowParams);

        this.callback = callback;
        dialogView = a.a(context).a("bm_host_dialog_updata.xml");
        Drawable drawable = a.a(context).b("bm_host_joke_dialog_bg.xml");
        if (drawable != null) {
            dialogView.setBackground(drawable);
        }
        // With cancelling by back-press and by outside touch both off, only the two buttons close
        // the dialog.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        this.setContentView(dialogView);

        initViews();

        setListeners();

        bindContent();
    }

    public final void bindContent() {
        titleView.setText("Gamekiller-SDK Update");
        if (!TextUtils.isEmpty(d.a().f())){
            // The version line is left untouched when the value is empty; otherwise it gets a
            // leading V.
            versionView.setText("V"+d.a().f());
        }
        if (!TextUtils.isEmpty(d.a().d())) {
            contentView.setText(Html.fromHtml(d.a().d()));
        } else {
            contentView.setText("");
        }
    }

    public final void initViews() {
        titleView = (TextView) a.a(getContext()).a(dialogView, "joke_host_title");
        cancelView = (TextView) a.a(getContext()).a(dialogView, "joke_host_cacel");
        confirmView = (TextView) a.a(getContext()).a(dialogView, "joke_host_confirm");
        contentView = (TextView) a.a(getContext()).a(dialogView, "joke_host_content");
        versionView = (TextView) a.a(getContext()).a(dialogView, "joke_host_version");
        cancelView.setText("Talk to you next time");
        // Landscape gives the body half the width and a third of the height, so 1920x1080 gives
        // 960x360.
        if (width>height){
            contentView.setLayoutParams(new LinearLayout.LayoutParams(width/2,height/3));
        }else {
            // Division runs before multiplication, so 1080x1920 gives 216*4 = 864 wide and 480
            // high.
            contentView.setLayoutParams(new LinearLayout.LayoutParams(width/5*4,height/4));
        }

    }

    public final void setListeners() {
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the callback runs, and a null callback is
                // ignored; the cancel button does the same with false.
                dismiss();
                if (callback != null) {
                    callback.a(true);
                }
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (callback != null) {
                    callback.a(false);
                }
            }
        });
    }
}
