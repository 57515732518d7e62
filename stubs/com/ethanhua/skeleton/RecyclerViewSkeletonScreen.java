// Stand-in for Skeleton (com.ethanhua:skeleton), which no registry reachable here serves: placeholder layouts shown while data loads.
package com.ethanhua.skeleton;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** While shown, the RecyclerView holds an adapter of count placeholder rows; hide() puts the real adapter back. */
public class RecyclerViewSkeletonScreen implements SkeletonScreen {
    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter actualAdapter;
    private final RecyclerView.Adapter skeletonAdapter;

    private RecyclerViewSkeletonScreen(Builder builder) {
        recyclerView = builder.recyclerView;
        actualAdapter = builder.actualAdapter;
        // The placeholder rows only pulse their alpha in this stub, where the library draws a
        // moving shimmer highlight over them.
        skeletonAdapter = new PlaceholderAdapter(builder.itemResID, builder.itemCount, builder.color, builder.shimmer, builder.duration);
    }

    @Override
    public void show() {
        recyclerView.setAdapter(skeletonAdapter);
    }

    @Override
    public void hide() {
        recyclerView.setAdapter(actualAdapter);
    }

    static class PlaceholderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int layout;
        private final int count;
        private final int color;
        private final boolean shimmer;
        private final int duration;

        PlaceholderAdapter(int layout, int count, int color, boolean shimmer, int duration) {
            this.layout = layout;
            this.count = count;
            this.color = color;
            this.shimmer = shimmer;
            this.duration = duration;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            return new RecyclerView.ViewHolder(ViewSkeletonScreen.shimmer(v, color, shimmer, duration)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }

    public static class Builder {
        private final RecyclerView recyclerView;
        private RecyclerView.Adapter actualAdapter;
        private boolean shimmer = true;
        private int itemCount = 10;
        private int itemResID;
        private int color;
        private int duration = 1000;
        private int angle = 20;

        public Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            this.color = 0x33FFFFFF;
        }

        public Builder adapter(RecyclerView.Adapter adapter) {
            actualAdapter = adapter;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder color(int colorRes) {
            this.color = recyclerView.getContext().getResources().getColor(colorRes);
            return this;
        }

        /**
         * In this stub angle is stored but never used, whereas the library tilts its shimmer
         * highlight by this angle.
         */
        public Builder angle(int angle) {
            this.angle = angle;
            return this;
        }

        public Builder load(int skeletonLayoutResID) {
            itemResID = skeletonLayoutResID;
            return this;
        }

        public RecyclerViewSkeletonScreen show() {
            RecyclerViewSkeletonScreen screen = new RecyclerViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
