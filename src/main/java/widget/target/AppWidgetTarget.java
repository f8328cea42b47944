package widget.target;

import app.crypto.XorCipher;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsflyer.glide.util.Preconditions;
import transition.Transition;

/**
 * A target that loads the resource to a {@link android.appwidget.AppWidgetManager} and associated
 * {@link android.widget.RemoteViews}.
 */
public class AppWidgetTarget extends SizedTarget<Bitmap> {
  private final Context context;
  private final int viewId;
  private final RemoteViews remoteViews;
  private final ComponentName componentName;

  @Nullable private final int[] appWidgetIds;

  /**
   * Constructor for an AppWidgetTarget.
   *
   * @param context The application's context.
   * @param viewId The id of the {@link android.widget.ImageView} in the layout.
   * @param remoteViews The RemoteViews object containing the AppWidget's layout.
   * @param appWidgetId The id of the {@link android.appwidget.AppWidgetProvider} for this widget.
   */
  public AppWidgetTarget(
      Context context, int viewId, RemoteViews remoteViews, int... appWidgetId) {
    this(
        context,
        Integer.MIN_VALUE,
        Integer.MIN_VALUE,
        viewId,
        remoteViews,
        appWidgetId);
  }

  /**
   * Constructor for an AppWidgetTarget.
   *
   * @param context The application's context.
   * @param viewId The id of the {@link android.widget.ImageView} in the layout.
   * @param remoteViews The RemoteViews object containing the AppWidget's layout.
   * @param componentName The name of the component that will process AppWidget updates.
   */
  public AppWidgetTarget(
      Context context, int viewId, RemoteViews remoteViews, ComponentName componentName) {
    this(
        context,
        Integer.MIN_VALUE,
        Integer.MIN_VALUE,
        viewId,
        remoteViews,
        componentName);
  }

  /**
   * Constructor for an AppWidgetTarget.
   *
   * @param context The application's context.
   * @param width The width in pixels to use to load the resource.
   * @param height The height in pixels to use to load the resource.
   * @param viewId The id of the {@link android.widget.ImageView} in the layout.
   * @param remoteViews The RemoteViews object containing the AppWidget's layout.
   * @param appWidgetId The id of the {@link android.appwidget.AppWidgetProvider} for this widget.
   */
  public AppWidgetTarget(
      Context context,
      int width,
      int height,
      int viewId,
      RemoteViews remoteViews,
      int... appWidgetId) {
    super(width, height);

    if (appWidgetId.length == 0) {
      throw new IllegalArgumentException(XorCipher.xorToString(new byte[]{}, ""));
    }
    this.context = Preconditions.checkNotNull(context, XorCipher.xorToString(new byte[]{}, ""));
    this.remoteViews = Preconditions.checkNotNull(remoteViews, XorCipher.xorToString(new byte[]{}, ""));
    this.appWidgetIds = Preconditions.checkNotNull(appWidgetId, XorCipher.xorToString(new byte[]{}, ""));
    this.viewId = viewId;
    componentName = null;
  }

  /**
   * Constructor for an AppWidgetTarget.
   *
   * @param context The application's context.
   * @param width The width in pixels to use to load the resource.
   * @param height The height in pixels to use to load the resource.
   * @param viewId The id of the {@link android.widget.ImageView} in the layout.
   * @param remoteViews The RemoteViews object containing the AppWidget's layout.
   * @param componentName The name of the component that will process AppWidget updates.
   */
  public AppWidgetTarget(
      Context context,
      int width,
      int height,
      int viewId,
      RemoteViews remoteViews,
      ComponentName componentName) {
    super(width, height);

    this.context = Preconditions.checkNotNull(context, XorCipher.xorToString(new byte[]{}, ""));
    this.remoteViews = Preconditions.checkNotNull(remoteViews, XorCipher.xorToString(new byte[]{}, ""));
    this.componentName = Preconditions.checkNotNull(componentName, XorCipher.xorToString(new byte[]{}, ""));
    this.viewId = viewId;
    appWidgetIds = null;
  }

  @Override
  public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
    setBitmap(resource);
  }

  @Override
  public void onLoadCleared(@Nullable Drawable placeholder) {
    setBitmap(null);
  }

  private void setBitmap(@Nullable Bitmap bitmap) {
    remoteViews.setImageViewBitmap(viewId, bitmap);
    update();
  }

  private void update() {
    AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
    if (componentName != null) {
      widgetManager.updateAppWidget(componentName, remoteViews);
    } else {
      widgetManager.updateAppWidget(appWidgetIds, remoteViews);
    }
  }

}
