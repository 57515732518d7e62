/*
 * Handles the profile popup menu. The edit item opens EditProfileActivity from the fragment's
 * context, and the returned flag tells PopupMenu whether the click was consumed.
 */
package com.brinerio.gsem.dashboard;

import android.content.Intent;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.brinerio.dya.R;
import com.brinerio.gsem.profile.EditProfileActivity;

class ProfileEditMenuListener implements PopupMenu.OnMenuItemClickListener {

    final MyProfileFragment profileFragment;

    ProfileEditMenuListener(MyProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_edit:
                Intent intent = new Intent(profileFragment.getContext(), EditProfileActivity.class);
                profileFragment.startActivity(intent);
                return true;
        }
        // Any other item returns false, so the menu treats it as not handled.
        return false;
    }
}
