/*
 * Shows short toasts and builds a loading dialog on an Activity. Both skip display when the
 * Activity is finishing or, from API 17 on, destroyed. The dialog is one horizontal row holding an
 * indeterminate spinner and a text label, set on a rounded, colored background inside a
 * transparent window 280 dp wide. createLoadingDialog returns the dialog even when it was not
 * shown, so the caller must check its state and dismiss it.
 */
package app.support;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.crypto.XorCipher;

/**
 * UI交互助手类 - 负责处理对话框和Toast操作
 */
public class UiHelper {
    
    /**
     * 显示Toast消息，处理Activity状态
     */
    public static void showToast(Activity activity, String message) {
        // isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older devices check isFinishing
        // alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isFinishing() || activity.isDestroyed()) return;
        } else {
            if (activity.isFinishing()) return;
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
    
    /**
     * 创建并显示加载对话框
     */
    @SuppressLint("")
    public static Dialog createLoadingDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        
        // 创建带样式的自定义布局容器
        LinearLayout container = new LinearLayout(activity);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        );
        container.setOrientation(LinearLayout.HORIZONTAL);
        containerParams.setMargins(0, 0, 0, 0);
        container.setLayoutParams(containerParams);
        // setPadding takes raw pixels, not dp, so this spacing stays a fixed pixel size on every
        // screen density.
        container.setPadding(16, 20, 16, 20);
        
        // 设置背景（圆角）
        android.graphics.drawable.GradientDrawable background = new android.graphics.drawable.GradientDrawable();
        background.setCornerRadius(8);
        // Color.parseColor throws IllegalArgumentException for text it cannot parse, so this
        // string must be a valid color such as #RRGGBB.
        background.setColor(android.graphics.Color.parseColor(XorCipher.xorToString(new byte[]{}, "")));
        container.setBackground(background);
        
        // 创建进度条
        android.widget.ProgressBar progressBar = new android.widget.ProgressBar(
            activity, null, android.R.attr.progressBarStyle);
        progressBar.setIndeterminate(true);
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        );
        progressBar.setLayoutParams(progressParams);
        
        // 创建文本
        TextView textView = new TextView(activity);
        // A weight of 1 lets the label take the row's remaining width after the spinner.
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            1.0f
        );
        textParams.gravity = android.view.Gravity.CENTER_VERTICAL;
        // A 24-pixel left margin separates the label from the spinner.
        textParams.leftMargin = 24;
        textView.setLayoutParams(textParams);
        textView.setText(XorCipher.xorToString(new byte[]{}, ""));
        
        container.addView(progressBar);
        container.addView(textView);
        
        dialog.setContentView(container);
        
        // 设置对话框宽度
        android.view.Window window = dialog.getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // The width is applied to the window attributes after setContentView; SystemUtils.dpToPx
        // turns 280 into a pixel width for this activity.
        windowParams.width = SystemUtils.dpToPx(activity, 280);
        window.setAttributes(windowParams);
        
        // 设置透明背景
        dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));

        // 安全显示对话框
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Showing a dialog on a finishing or destroyed Activity can fail with a window-token
            // error, so in that case the dialog is built but not shown.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                dialog.show();
            }
        } else {
            if (!activity.isFinishing()) {
                dialog.show();
            }
        }
        
        // The dialog is returned whether or not it is showing; the caller can use isShowing and
        // must dismiss it.
        return dialog;
    }
}
