package ad2;

import android.app.Activity;
import android.app.Dialog;

import app.support.UiHelper;

public abstract class LoadingDelegate {
	private Dialog loading_dialog1;
	public Activity activity;

	public LoadingDelegate(Activity activity) {
		this.activity = activity;
	}

	public void hideLoading() {
		if (loading_dialog1 != null && loading_dialog1.isShowing())
			loading_dialog1.dismiss();
	}

	public void showLoading() {
		if (loading_dialog1 == null)
			loading_dialog1 = UiHelper.createLoadingDialog(activity);
		if (!loading_dialog1.isShowing())
			loading_dialog1.show();
	}

	public abstract void loadData();

	public abstract void refreshData();
}
