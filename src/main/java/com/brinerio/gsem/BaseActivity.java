/*
 * Base for the app's activities: it reports a generic screen view on create and, on every resume,
 * stores the package and local class name of the resumed activity in MyApp.lastMessage.
 */
package com.brinerio.gsem;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.brinerio.gsem.helpers.AppHelper;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelper.trackScreen(getApplication(), "Base Activity");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApp.lastMessage = "" + getPackageName()+"."+getLocalClassName();
        System.out.println("test class name is "+getLocalClassName());
    }
}
