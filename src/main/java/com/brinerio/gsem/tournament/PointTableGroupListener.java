/*
 * Receives team clicks from the point-table team list, keeping a reference to the group adapter.
 */
package com.brinerio.gsem.tournament;

class PointTableGroupListener implements PointTableTeamListAdapter.OnTeamClickListener {
  final PointTableGroupAdapter adapter;

  PointTableGroupListener(PointTableGroupAdapter adapter) {
    this.adapter = adapter;
  }
}
