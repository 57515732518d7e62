package com.brinerio.gsem.match;

import android.view.View;

import butterknife.a.b_2;

 /**
  * Each a(View) call forwards to quickMatchFrag.openDatePicker, and the view argument is not used.
  */
 class DatePickerClickListener extends b_2 {

  final QuickMatchFrag_ViewBinding binding;

  final QuickMatchFrag quickMatchFrag;

  DatePickerClickListener(QuickMatchFrag_ViewBinding binding, QuickMatchFrag quickMatchFrag) {

    this.binding = binding;
    this.quickMatchFrag = quickMatchFrag;
  }

  @Override public void a(View view) {
    quickMatchFrag.openDatePicker();
  }
}
