/*
 * Lists ScorePlayer rows with name and picture, reporting the position of a row whose delete
 * control is tapped to the ItemClickListener. The showDeleteIcon flag from the constructor decides
 * for every row whether the delete control or the add label appears; with it false the delete
 * control is GONE, so no row click reaches the listener. The RecyclerView drives
 * onCreateViewHolder, onBindViewHolder and getItemCount. The list is stored by reference, so the
 * caller must notify after changing it.
 */
package com.brinerio.gsem.match;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.scoring.ScorePlayer;

import java.util.List;

class RemovablePlayersAdapter extends RecyclerView.Adapter<RemovablePlayersAdapter.PlayerViewHolder> {

  private List<ScorePlayer> players;
  private ItemClickListener listener;
  private Context context;
  /**
   * Only set by the constructor, so every row shows the same control.
   */
  private boolean showDeleteIcon = false;

  public RemovablePlayersAdapter(Context context, List<ScorePlayer> players, ItemClickListener listener, boolean showDeleteIcon) {
    this.players = players;
    this.listener = listener;
    this.context = context;
    this.showDeleteIcon = showDeleteIcon;
  }

  @Override
  public PlayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_quick_match_players, parent, false);

    return new PlayerViewHolder(v);
  }

  @Override
  public void onBindViewHolder(PlayerViewHolder holder, int position) {
    ScorePlayer p = players.get(position);
    holder.nameText.setText(p.getName());
    AppHelper.loadImageWithPlaceholder(context, holder.imageView, p.getPicUrl(), R.drawable.placeholder_player);

    // Exactly one of the delete control and the add label is visible in each row.
    if(showDeleteIcon) {
      holder.deleteButton.setVisibility(View.VISIBLE);
      holder.addButton.setVisibility(View.GONE);
    } else {
      holder.deleteButton.setVisibility(View.GONE);
      holder.addButton.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public int getItemCount() {
    return players.size();
  }

  /**
   * Receives the adapter position of the row whose delete control was tapped.
   */
  public interface ItemClickListener {
    void onItemClick(int position);
  }

  public class PlayerViewHolder
      extends RecyclerView.ViewHolder
      implements View.OnClickListener {

    TextView nameText;
    FrameLayout deleteButton;
    ImageView imageView;
    TextView addButton;

    public PlayerViewHolder(View itemView) {
      super(itemView);

      nameText = itemView.findViewById(R.id.playerName);
      deleteButton = itemView.findViewById(R.id.deletePlayer);
      imageView = itemView.findViewById(R.id.playerImage);
      addButton = itemView.findViewById(R.id.addPlayer);

      // Only the delete control is listened to, not the whole row as in SelectablePlayersAdapter.
      deleteButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
      int position = getAdapterPosition();

      // -1 (NO_POSITION) comes back for a holder that is unbound or awaiting layout, so those taps
      // are dropped.
      if(position >= 0) {
        listener.onItemClick(position);
      }
    }
  }
}
