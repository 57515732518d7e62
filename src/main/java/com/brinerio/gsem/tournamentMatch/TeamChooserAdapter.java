/*
 * Shows a TeamEntry list as rows with a name, an image and a selected marker, and keeps at most
 * one row selected. A tap moves the selection and reports the row index through TeamClickCallback.
 * The selection lives both in each TeamEntry's selected flag and in selectedPosition, and this
 * adapter changes the flags on the list it was given.
 */
package com.brinerio.gsem.tournamentMatch;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import java.util.List;

class TeamChooserAdapter extends RecyclerView.Adapter<TeamChooserAdapter.TeamViewHolder> {

    private Context context;
    private List<TeamEntry> teams;
    private ChooseTeamDialogFragment chooser;
    private TeamClickCallback callback;
    /**
     * -1 means no row has been tapped yet; after a tap it holds the selected row index.
     */
    private int selectedPosition = -1;

    public TeamChooserAdapter(Context context, List<TeamEntry> allTeams, ChooseTeamDialogFragment dialogFragment, TeamClickCallback teamCallback) {
        teams = allTeams;
        chooser = dialogFragment;
        this.context = context;
        callback = teamCallback;
    }

    @Override
    public int getItemCount() {
        return teams.size();
    }

    @Override
    public void onBindViewHolder(TeamViewHolder holder, int position) {
        TeamEntry team = teams.get(position);

        holder.teamName.setText(team.getTeamName());

        // The image is loaded through AppHelper with the blue no-team icon as placeholder.
        AppHelper.loadImageWithPlaceholder(context, holder.teamImage, team.getTeamImage(), R.drawable.no_team_image_icon_blue);

        // Visibility is set both ways on every bind because recycled holders keep the previous
        // row's state.
        if (team.isSelected()) {
            holder.selectedImage.setVisibility(View.VISIBLE);
        } else {
            holder.selectedImage.setVisibility(View.GONE);
        }
    }

    @Override
    public TeamViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.row_schedule_choose_team, viewGroup, false);
        TeamViewHolder teamViewHolder = new TeamViewHolder(view);

        return teamViewHolder;
    }

    public class TeamViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView teamName;
        ImageView teamImage, selectedImage;

        public TeamViewHolder(View itemView) {
            super(itemView);

            teamName = itemView.findViewById(R.id.team_Name);
            teamImage = itemView.findViewById(R.id.team_Image);
            selectedImage = itemView.findViewById(R.id.team_Image_Selected);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int clickedRow = getAdapterPosition();

            // The old selection is cleared before the new one is marked. If row 2 was selected and
            // row 5 is tapped, 2 is cleared, 5 is marked and selectedPosition becomes 5. Tapping
            // the selected row clears it and marks it again.
            if (selectedPosition != -1)
                teams.get(selectedPosition).setSelected(false);

            teams.get(clickedRow).setSelected(true);

            // A full refresh, so that the old and new rows both redraw their marker.
            TeamChooserAdapter.this.notifyDataSetChanged();

            selectedPosition = clickedRow;
            // The callback runs after the state update, so a listener that reads the list sees the
            // new selection.
            callback.onTeamSelected(clickedRow);
        }
    }

    public interface TeamClickCallback {
        void onTeamSelected(int position);
    }
}
