/*
 * Builds a vertical popup ad view made of a colored header above a WebView that loads adInfo.url.
 * The header holds a close button and a title. For one style it also holds a reward group with a
 * progress bar and countdown text. The two-argument constructor stores adInfo before building, so
 * adInfo must be non-null. startTimer runs a RewardTimer that fills the bar and, when it finishes,
 * sets rewarded and calls onReward. Helper listeners call the package-private onReward,
 * onRewardClick and onDismiss, which forward to the AdViewListener given to setH5Listener.
 */
package app.ads.view;

import app.crypto.XorCipher;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.android.game.R;

public class AdView extends LinearLayout {
    /**
     * This listener may be null; each forwarding method checks it before calling.
     */
    AdViewListener listener;
    WebView webView;
    TextView timerText;
    ProgressBar progressBar;
    /**
     * RewardTimer.onFinish sets this to true and replay sets it back to false. RewardClickListener
     * forwards taps only while it is true.
     */
    boolean rewarded = false;
    AdData adInfo;
    /**
     * Holds the running countdown, if any. cancelTimer stops it and clears the reference so replay
     * can start a new one.
     */
    private CountDownTimer timer;

    public interface AdViewListener {
        void onRewardClick();
        void onReward();
        void onDismiss();
    }

    /**
     * This constructor leaves adInfo null and adds no children, because init is never called.
     */
    public AdView(Context context) {
        super(context);
    }

    /**
     * The header is 153 dp tall for one style and 63 dp otherwise. Only that style gets the reward
     * group, so progressBar and timerText stay null for other styles, and their users check for
     * null.
     */
    private void buildHeader(Context ctx) {
        int headerHeight = (TextUtils.equals(adInfo.style, XorCipher.xorToString(new byte[]{}, ""))) ? dpToPx(ctx, 153) : dpToPx(ctx, 63);
        LinearLayout.LayoutParams contentLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight);

        RelativeLayout header = new RelativeLayout(ctx);
        header.setBackgroundColor(Color.parseColor(XorCipher.xorToString(new byte[]{}, "")));
        addView(header, contentLayoutParams);

        RelativeLayout.LayoutParams topLeftCloseParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        topLeftCloseParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        topLeftCloseParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        topLeftCloseParams.leftMargin = dpToPx(ctx, 10);
        topLeftCloseParams.topMargin = dpToPx(ctx, 10);

        ImageView imageViewClose = new ImageView(ctx);
        imageViewClose.setImageResource(R.drawable.screpvptop1);
        imageViewClose.setOnClickListener(new CloseClickListener(this));
        header.addView(imageViewClose, topLeftCloseParams);

        RelativeLayout.LayoutParams tvLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tvLayoutParams.topMargin = dpToPx(ctx, 15);

        TextView tvTitle = new TextView(ctx);
        tvTitle.setText(XorCipher.xorToString(new byte[]{}, ""));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25.0f);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTitle.setTextColor(Color.WHITE);
        tvTitle.setGravity(Gravity.CENTER);
        header.addView(tvTitle, tvLayoutParams);

        if (TextUtils.equals(adInfo.style, XorCipher.xorToString(new byte[]{}, "")))
        {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = dpToPx(ctx, 60);

            // A tap anywhere in the group goes to RewardClickListener, which ignores it until the
            // countdown is done.
            ConstraintLayout group = new ConstraintLayout(ctx);
            header.addView(group, layoutParams);
            group.setOnClickListener(new RewardClickListener(this));

            ConstraintLayout.LayoutParams layoutParams1 = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams1.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams1.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams1.rightMargin = dpToPx(ctx, 10);
            ImageView mysteryLogo = new ImageView(ctx);
            mysteryLogo.setId(View.generateViewId());
            mysteryLogo.setImageResource(R.drawable.screpvptop3);
            group.addView(mysteryLogo, layoutParams1);

            // A width of 0 with both left and right constraints stretches the bar from 40 dp off
            // the parent's left edge to 10 dp before the logo.
            ConstraintLayout.LayoutParams pgLayoutParams = new ConstraintLayout.LayoutParams(0, dpToPx(ctx, 15));
            pgLayoutParams.leftMargin = dpToPx(ctx, 40);
            pgLayoutParams.rightMargin = dpToPx(ctx, 10);
            pgLayoutParams.topToTop = mysteryLogo.getId();
            pgLayoutParams.bottomToBottom = mysteryLogo.getId();
            pgLayoutParams.rightToLeft = mysteryLogo.getId();
            pgLayoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            progressBar = new ProgressBar(ctx, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setId(View.generateViewId());
            // The maximum is in milliseconds to match RewardTimer's progress values: 5 seconds
            // gives a max of 5000. With zero or negative seconds, the bar keeps its default
            // maximum.
            if (adInfo.countdownSeconds > 0) {
                progressBar.setMax(adInfo.countdownSeconds * 1000);
            }
            progressBar.setProgressDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.screpvpprogress1, null));
            group.addView(progressBar, pgLayoutParams);

            ConstraintLayout.LayoutParams tvLayoutParams2 = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tvLayoutParams2.leftToLeft = progressBar.getId();
            tvLayoutParams2.rightToRight = progressBar.getId();
            tvLayoutParams2.topToBottom = progressBar.getId();
            tvLayoutParams2.topMargin = dpToPx(ctx, 10);
            timerText = new TextView(ctx);
            timerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
            timerText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            timerText.setTextColor(Color.WHITE);
            timerText.setText(XorCipher.xorToString(new byte[]{}, "") + adInfo.countdownSeconds+XorCipher.xorToString(new byte[]{}, ""));
            group.addView(timerText, tvLayoutParams2);
        }
    }

    final void onRewardClick() {
        if (this.listener != null) {
            this.listener.onRewardClick();
        }
    }

    /**
     * The header is added before the WebView so it sits on top, and the WebView fills the
     * remaining height.
     */
    private void init(Context ctx) {
        setOrientation(LinearLayout.VERTICAL);
        buildHeader(ctx);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView = new WebView(ctx);
        addView(webView, layoutParams);
        // UrlInterceptClient passes URLs with certain prefixes to other apps. BackKeyListener
        // steps back through the web history before dismissing.
        webView.setWebViewClient(new UrlInterceptClient(this, ctx));
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true); // Needed for localStorage
        // The page starts loading during construction, but the countdown waits for an explicit
        // startTimer call.
        webView.loadUrl(adInfo.url);
        webView.setOnKeyListener(new BackKeyListener(this));
    }

    final void onReward() {
        if (this.listener != null) {
            this.listener.onReward();
        }
    }

    final void onDismiss() {
        if (this.listener != null) {
            this.listener.onDismiss();
        }
    }

    public void reloadPage() {
        if (webView != null) {
            webView.reload();
        }
    }

    /**
     * Restarts the reward flow: clears rewarded so reward taps are ignored again, stops any
     * running countdown, resets the text to the full seconds, and starts a new timer. The progress
     * bar is not reset here; the new timer's ticks overwrite it.
     */
    public void replay() {
        rewarded = false;
        cancelTimer();
        if (timerText != null) {
            timerText.setText(XorCipher.xorToString(new byte[]{}, "") + adInfo.countdownSeconds+XorCipher.xorToString(new byte[]{}, ""));
        }
        startTimer();
    }

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Only the reward style with a positive count gets a timer. It ticks every 50 ms, so a
     * 5-second countdown gives about 100 progress updates.
     */
    void startTimer() {
        if (adInfo.countdownSeconds > 0 && TextUtils.equals(adInfo.style, XorCipher.xorToString(new byte[]{}, ""))) {
            timer = new RewardTimer(this, 1000 * adInfo.countdownSeconds, 50);
            timer.start();
        }
    }

    public void setH5Listener(AdViewListener listener) {
        this.listener = listener;
    }

    /**
     * Rounds density times dp to the nearest pixel. For example, at density 2.75, 10 dp gives 27.5
     * + 0.5 = 28.0, which becomes 28.
     */
    private int dpToPx(Context ctx, int dp) {
        return (int) ((ctx.getResources().getDisplayMetrics().density * dp) + 0.5f);
    }

    public AdView(Context context, AdData adInfo) {
        super(context);
        this.adInfo = adInfo;
        init(context);
    }
}
