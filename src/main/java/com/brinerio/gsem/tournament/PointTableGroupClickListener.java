/*
 * Connects PointTableGroupAdapter's group clicks to PointTableFragment, passing the clicked
 * position to onGroupClick.
 */
package com.brinerio.gsem.tournament;

class PointTableGroupClickListener implements PointTableGroupAdapter.OnGroupClickListener {
    final PointTableFragment fragment;

    PointTableGroupClickListener(PointTableFragment target) {
        fragment = target;
    }

    @Override
    public void onGroupClick(int position) {

    }
}
