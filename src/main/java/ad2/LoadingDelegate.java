/*
 * Abstract base for components that need a loading dialog tied to an activity: the dialog is built
 * once on the first showLoading call and reused, while subclasses supply init and show.
 */
package ad2;

import android.app.Activity;
import android.app.Dialog;

import app.support.UiHelper;

public abstract class LoadingDelegate {
	private Dialog loadingDialog;
	public Activity activity;

	public LoadingDelegate(Activity activity) {
		this.activity = activity;
	}

	public void hideLoading() {
		if (loadingDialog != null && loadingDialog.isShowing())
			loadingDialog.dismiss();
	}

	public void showLoading() {
		if (loadingDialog == null)
			loadingDialog = UiHelper.createLoadingDialog(activity);
		if (!loadingDialog.isShowing())
			loadingDialog.show();
	}

	public abstract void init();

	public abstract void show();
}
