/*
 * Click handler that ignores which view was tapped and always starts SecondaryActivity with
 * page_type 3, launched from the adapter's stored context.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.content.Intent;
import android.view.View;

import com.brinerio.gsem.SecondaryActivity;

class OpenPageClickListener implements View.OnClickListener {
    final MainAdapter adapter;

    OpenPageClickListener(MainAdapter mainAdapter) {
        this.adapter = mainAdapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, SecondaryActivity.class);
        intent.putExtra("page_type", 3);
        this.adapter.context.startActivity(intent);
    }
}
