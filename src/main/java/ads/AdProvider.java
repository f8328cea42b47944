/*
 * Base for offer-wall providers: subclasses supply initialize and showAd, and this class keeps one
 * loading dialog for the current activity.
 */
package ads;

import android.app.Activity;
import android.app.Dialog;

import com.appsflyer.independent.SdkContext;

import app.support.UiHelper;

// An offer-wall provider: set up once, then shown over the current activity with a loading dialog while it fetches.
public abstract class AdProvider {
    private Dialog loadingDialog;

    public abstract void initialize();

    public abstract void showAd();

    public void showLoading() {
        Activity activity = SdkContext.getActivity();
        if (activity == null) {
            return;
        }
        // A dialog built for another activity is replaced, so the dialog shown always belongs to
        // the activity now returned; with no activity nothing is shown.
        if (loadingDialog == null || loadingDialog.getOwnerActivity() != activity) {
            loadingDialog = UiHelper.createLoadingDialog(activity);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Dismissing keeps the dialog object, so the next showLoading reuses it while the activity is
     * unchanged.
     */
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
