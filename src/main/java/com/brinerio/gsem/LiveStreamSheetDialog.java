/*
 * Bottom sheet dialog for the live stream sheet. Back asks the sheet to show its exit dialog
 * instead of closing.
 */
package com.brinerio.gsem;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;

class LiveStreamSheetDialog extends BottomSheetDialog {
    final LiveStreamBottomSheet sheet;

    LiveStreamSheetDialog(LiveStreamBottomSheet sheet, Context context, int theme) {
        super(context, theme);
        this.sheet = sheet;
    }

    @Override
    public void onBackPressed() {
        sheet.showExitDialog();
    }
}
