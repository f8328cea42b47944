// Stands in for androidx.multidex (an AAR): one dex file needs no loading, so it is a plain Application.
package androidx.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
