/*
 * Shows a list of ScorePlayer entries as rows with a name and a picture, and reports which row was
 * tapped. The RecyclerView calls onCreateViewHolder to inflate a row, onBindViewHolder to fill it
 * from the list, and getItemCount for its size. Each holder listens on its whole row and forwards
 * the tap position to the ItemSelectListener given at construction. The list is stored by
 * reference, so a caller that changes it must notify this adapter itself.
 */
package com.brinerio.gsem.match;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.scoring.ScorePlayer;

import java.util.List;

class IconSpinnerAdapter extends RecyclerView.Adapter<IconSpinnerAdapter.IconViewHolder> {

  private List<ScorePlayer> items;
  private ItemSelectListener listener;
  private Context context;
  private int selectedPosition = -1;

  public IconSpinnerAdapter(Context context, List<ScorePlayer> items, ItemSelectListener listener) {
    this.items = items;
    this.context = context;
    this.listener = listener;
  }

  @Override
  public IconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_with_image, parent, false);
    return new IconViewHolder(v);
  }

  @Override
  public void onBindViewHolder(IconViewHolder holder, int position) {
    ScorePlayer item = items.get(position);
    holder.nameText.setText(item.getName());
    // The picture is loaded through AppHelper, with the blue team-icon drawable passed as the
    // placeholder.
    AppHelper.loadImageWithPlaceholder(context, holder.iconView, item.getPicUrl(), R.drawable.no_team_image_icon_blue);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /**
   * Receives the adapter position of the tapped row, which indexes the same list the adapter was
   * built with.
   */
  public interface ItemSelectListener {
    void onItemClick(int position);
  }

  public class IconViewHolder
      extends RecyclerView.ViewHolder
      implements View.OnClickListener {

    TextView nameText;
    ImageView iconView;

    public IconViewHolder(View itemView) {
      super(itemView);

      nameText = itemView.findViewById(R.id.iconName);
      iconView = itemView.findViewById(R.id.icon);

      itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
      int position = getAdapterPosition();

      // getAdapterPosition returns -1 (NO_POSITION) while the holder is unbound or a data change
      // awaits layout, so such taps are dropped rather than passed on as an invalid index.
      if(position >= 0) {
        listener.onItemClick(position);
      }
    }
  }
}
