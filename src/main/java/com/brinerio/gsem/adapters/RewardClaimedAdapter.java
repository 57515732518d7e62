/*
 * Shows claimed rewards as one card per Option, taking the image key, prize text, status and sort
 * order from Option getters. Each status label appears only when the status string equals its
 * value. Tapping the initiated label passes the reward's sort order to the listener given by
 * setListener. The share button captures the card as a bitmap, writes it as a JPEG to external
 * storage and opens a share chooser with a message and an image prepared by AppHelper.
 */
package com.brinerio.gsem.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.model.Option;
import com.brinerio.gsem.helpers.AppHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class RewardClaimedAdapter extends RecyclerView.Adapter<RewardClaimedAdapter.MyViewHolder> {
    private Activity activity;
    private List<Option> rewards;
    /**
     * Null until setListener is called, and the initiated-label click handler calls it without a
     * null check, so it must be set before users can tap.
     */
    private OnRewardClickListener listener;

    public void setListener(OnRewardClickListener listener) {
        this.listener = listener;
    }

    public interface OnRewardClickListener{
         void onRewardClick(int position);
    }

    public RewardClaimedAdapter(Activity activity, List<Option> rewards) {
        this.activity = activity;
        this.rewards = rewards;

    }

    @Override
    public RewardClaimedAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RewardClaimedAdapter.MyViewHolder myViewHolder = null;
        myViewHolder = new RewardClaimedAdapter.MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.reward_card, parent, false));

        return myViewHolder;
    }

    @Override
    public int getItemCount() {
        return rewards.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final Option reward = rewards.get(position);
        // The Option's title is used as the image source for the card.
        AppHelper.loadImage(activity, holder.rewardClaimImage, reward.getTitle());
        // The subtitle is the prize name, wrapped in a colored font span that Html.fromHtml turns
        // into styled text.
        String copy = "You have won a <font color=#f44b3e> " + reward.getSubtitle() + "</font> as a token of thanks from " + AppHelper.getAppName(activity) + " team";
        holder.rewardClaimPrize.setText(Html.fromHtml(copy));
        // Status comes from getIconUrl, which must not be null; matches are exact and
        // case-sensitive, so "COMPLETED" shows only rewardCompleted and any unmatched value hides
        // all three labels.
        holder.rewardInitiated.setVisibility(reward.getIconUrl().equals("INITIATED") ? View.VISIBLE : View.GONE);
        holder.rewardProgress.setVisibility(reward.getIconUrl().equals("IN_PROCESS") ? View.VISIBLE : View.GONE);
        holder.rewardCompleted.setVisibility(reward.getIconUrl().equals("COMPLETED") ? View.VISIBLE : View.GONE);
        // The listener receives the reward's sort order, not the adapter position.
        holder.rewardInitiated.setOnClickListener(v -> listener.onRewardClick(reward.getSortOrder()));
        holder.shareReward.setOnClickListener(v -> {
            // Hide the share button so it is not part of the captured card image
            holder.shareReward.setVisibility(View.GONE);
            View mView = holder.rewardCard;
            // With the drawing cache enabled, getDrawingCache returns a bitmap of the card as
            // drawn.
            mView.setDrawingCacheEnabled(true);
            Bitmap bitmap = mView.getDrawingCache();

            File file;
            String location = Environment.getExternalStorageDirectory() + "/cricdost";
            File dir = new File(location);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            // Fixed folder and file name, so each share replaces the same file, deleting any
            // earlier copy first.
            String fileName = "Career" + ".jpg";
            file = new File(dir, fileName);
            if (file.exists()) file.delete();

            FileOutputStream fOut = null;
            try {
                fOut = new FileOutputStream(file);
                // Quality 100 is the highest JPEG quality setting.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);

                fOut.flush();
                fOut.close();
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey Buddy! I have won " + reward.getSubtitle() + " from " + AppHelper.getAppName(activity) + " for sharing the app. You too can win now by just downloading & sharing the app with your friends.");

                // The attached image comes from AppHelper.saveBitmapForShare, not from the file
                // written above.
                shareIntent.putExtra(Intent.EXTRA_STREAM, AppHelper.saveBitmapForShare(bitmap, activity));
                activity.startActivity(Intent.createChooser(shareIntent, "Share"));
                holder.shareReward.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on both success and failure, so the share button always reappears; a second
                // close on a stream already closed is a no-op.
                holder.shareReward.setVisibility(View.VISIBLE);
                if (fOut != null) {
                    try {
                        fOut.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });


    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView rewardClaimImage;
        TextView rewardClaimPrize;
        TextView rewardInitiated;
        TextView rewardProgress;
        TextView rewardCompleted;
        LinearLayout shareReward;
        CardView rewardCard;
       View itemView;

        MyViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated view fields from the row layout through the generated binding
            // class.
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }
}
