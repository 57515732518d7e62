/*
 * Autocomplete field whose suggestions are maps holding "place_id" and "description". When a
 * suggestion is picked, the field shows its description and keeps its place id as the view's tag.
 * Callers therefore read the chosen place from getTag, not from the text.
 */
package com.brinerio.gsem.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import com.brinerio.gsem.PlaceSelectActivity;

import java.util.HashMap;

public class CustomAutoCompleteTextView extends android.support.v7.widget.AppCompatAutoCompleteTextView {
	private Context context;
	private String logTag = "***CustomAutoCompleteTextView";
    private PlaceSelectActivity parentActivity;

    public CustomAutoCompleteTextView(final Context context,
                                      final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
	}

	@Override
    protected CharSequence convertSelectionToString(final Object selectedItem) {
    	Log.e(logTag, " convertSelectionToString " + ((HashMap<String, String>) selectedItem).toString());
        // An item that is not a HashMap already throws ClassCastException in the log line above; a
        // missing key yields null for the tag or the text.
        final HashMap<String, String> hm = (HashMap<String, String>) selectedItem;
        String placeId = hm.get("place_id");
        String description = hm.get("description");
        setTag(placeId);

        return description;
    }

    public void setParentActivity(PlaceSelectActivity activity) {
        parentActivity = activity;
    }
	
}
