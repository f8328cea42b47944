package app.ads.view;

import app.crypto.XorCipher;
import android.content.Context;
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

    public AdBannerView(Context context, AdData adData, int width, int height) {
        super(context);
        this.adData = adData;
        this.width = width;
        this.height = height;
        buildLayout(context);
    }

    private void buildLayout(Context context) {
        if (this.adData != null) {
            LayoutParams lp = new LayoutParams(-1, -1);
            int i_width = this.width;
            int i_height = this.height;
            if (i_width > i_height) {
                lp.addRule(14);
            } else if (i_width < i_height) {
                lp.addRule(15);
            } else {
                lp.addRule(13);
            }
            ImageView image = new ImageView(context);
            image.setId(View.generateViewId());
            if (!TextUtils.isEmpty(this.adData.imageUrl)) {
                com.appsflyer.glide.Glide.with(context).load(this.adData.imageUrl).into(image);
            }
            addView(image, lp);
            if (!TextUtils.isEmpty(this.adData.title)) {
                LayoutParams lp2 = new LayoutParams(-2, -2);
                lp2.addRule(8, image.getId());
                lp2.addRule(14);
                int i_width2 = this.width;
                int i_height2 = this.height;
                if (i_width2 < i_height2) {
                    lp2.bottomMargin = (i_height2 - i_width2) / 2;
                }
                TextView text = new TextView(context);
                text.setSingleLine(true);
                text.setEllipsize(TextUtils.TruncateAt.valueOf(XorCipher.xorToString(new byte[0], "")));
                text.setTextColor(-16777216);
                text.setText(this.adData.title);
                addView(text, lp2);
            }
        }
    }
}
