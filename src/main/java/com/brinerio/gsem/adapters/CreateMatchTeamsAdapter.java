/*
 * Shows teams in rows with a logo, a name and an accept badge, and reports row taps to an optional
 * listener. onCreateViewHolder inflates the row layout. The holder binds its views through Butter
 * Knife and listens for clicks on the whole row. onBindViewHolder fills the views from the team at
 * that position. The holder reads the adapter's teams list and listener directly, so both must
 * match what the RecyclerView shows.
 */
package com.brinerio.gsem.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.Team;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CreateMatchTeamsAdapter extends RecyclerView.Adapter<CreateMatchTeamsAdapter.MyViewHolder> {
    private List<Team> teams;
    private TeamSelectionListener listener;
    private Context context;

    public CreateMatchTeamsAdapter(Context context, List<Team> teams) {
        this.context = context;
        this.teams = teams;
    }

    @Override
    public int getItemCount() {
        return teams.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder view, int position) {
        Team team = teams.get(position);
        view.teamName.setText(team.getTeamName());
        view.imgAccept.setVisibility(team.isPublic() ? View.VISIBLE : View.GONE);

        // A remote logo is loaded only when the URL is non-empty and is not just the base URL with
        // a trailing slash. Either of those cases shows the default team icon. getImageUrl must
        // not return null here, since isEmpty is called on it.
        if (!team.getImageUrl().isEmpty() && !team.getImageUrl().equals(AppHelper.baseUrl + "/")) {
            AppHelper.loadImageWithPlaceholder(context, view.teamImage, team.getImageUrl(), R.drawable.no_team_image_icon_blue);
        } else {
            view.teamImage.setImageResource(R.drawable.no_team_image_icon_blue);
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.dialog_create_match_row, parent, false);
        return new MyViewHolder(view);
    }


    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CircleImageView teamImage;
        CircleImageView imgAccept;
        TextView teamName;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives NO_POSITION while the row is being removed or laid out
            // again, so such taps are dropped.
            int position = getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                Team team = teams.get(position);
                // A team that is already selected, or whose tag is anything but Challenge in any
                // case, is reported by id and name. An unselected Challenge team sends its code
                // instead. getTag must not be null.
                if (team.isSelected() || !team.getTag().equalsIgnoreCase("Challenge"))
                    listener.onTeamSelected(team.getTeamId(), team.getTeamName());
                else
                    listener.onChallengeSelected(team.getCode());
            }
        }
    }

    public interface TeamSelectionListener {
        void onTeamSelected(int teamId, String teamName);

        void onChallengeSelected(String code);
    }

    public void setListener(TeamSelectionListener listener) {
        this.listener = listener;
    }
}
