/*
 * Puts a labelled plain-text clip on the system clipboard, replacing whatever the primary clip
 * held before.
 */
package com.quaviro.screpvp;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

final class ClipboardHelper {
    static void copyText(Context context, String label, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(label, text));
    }
}
