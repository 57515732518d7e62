package com.brinerio.gsem.match;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 /**
  * Each doClick(View) call forwards to quickMatchFrag.timePicker, and the view argument is not used.
  */
 class TimePickerClickListener extends DebouncingOnClickListener {

  final QuickMatchFrag_ViewBinding binding;

  final QuickMatchFrag quickMatchFrag;

  TimePickerClickListener(QuickMatchFrag_ViewBinding binding, QuickMatchFrag quickMatchFrag) {

    this.binding = binding;
    this.quickMatchFrag = quickMatchFrag;
  }

  @Override public void doClick(View view) {
    quickMatchFrag.timePicker();
  }
}
