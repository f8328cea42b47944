/*
 * Builds a fixed banner from one AdData: an image that fills the view, placed by comparing the
 * given width and height, and, when a title exists, a single-line black caption pinned to the
 * image's bottom edge. The constructor that takes AdData creates every child once, and nothing
 * here changes them afterwards.
 */
package app.ads.view;

import app.crypto.XorCipher;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;


public class AdBannerView extends RelativeLayout {
    private AdData adData;
    private int height;
    private int width;

    public AdBannerView(Context context) {
        super(context);
    }

    /**
     * Only this constructor builds children. The one-argument form, or a null adData, leaves the
     * layout empty.
     */
    public AdBannerView(Context context, AdData adData, int width, int height) {
        super(context);
        this.adData = adData;
        this.width = width;
        this.height = height;
        buildLayout(context);
    }

    private void buildLayout(Context context) {
        if (this.adData != null) {
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // A view wider than tall is centered horizontally, one taller than wide is centered
            // vertically, and a square one is centered on both axes.
            if (this.width > this.height) {
                lp.addRule(CENTER_HORIZONTAL);
            } else if (this.width < this.height) {
                lp.addRule(CENTER_VERTICAL);
            } else {
                lp.addRule(CENTER_IN_PARENT);
            }
            ImageView image = new ImageView(context);
            // The generated id lets the caption refer to the image through ALIGN_BOTTOM.
            image.setId(View.generateViewId());
            // The image view is added even without a URL, so the caption still has an anchor.
            if (!TextUtils.isEmpty(this.adData.imageUrl)) {
                com.appsflyer.glide.Glide.with(context).load(this.adData.imageUrl).into(image);
            }
            addView(image, lp);
            if (!TextUtils.isEmpty(this.adData.title)) {
                LayoutParams lp2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp2.addRule(ALIGN_BOTTOM, image.getId());
                lp2.addRule(CENTER_HORIZONTAL);
                if (this.width < this.height) {
                    // A tall banner lifts the caption up into the image area: width 300 and height
                    // 500 give a bottom margin of (500 - 300) / 2 = 100.
                    lp2.bottomMargin = (this.height - this.width) / 2;
                }
                TextView text = new TextView(context);
                text.setSingleLine(true);
                // TruncateAt.valueOf throws IllegalArgumentException unless the string names a
                // TruncateAt constant.
                text.setEllipsize(TextUtils.TruncateAt.valueOf(XorCipher.xorToString(new byte[0], "")));
                text.setTextColor(Color.BLACK);
                text.setText(this.adData.title);
                addView(text, lp2);
            }
        }
    }
}
