// Stand-in for Skeleton (com.ethanhua.skeleton), which no registry serves: show() gives the list
// an adapter of placeholder rows (count rows of the loaded layout, in the given colour, pulsing
// while shimmer is on); hide() gives the list its own adapter back.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The rows here pulse by fading their alpha, and the colour resource becomes each row's
 * background, whereas the Skeleton library wraps rows in its ShimmerLayout, sweeps a highlight
 * across them and uses that colour for the highlight.
 */
public class RecyclerViewSkeletonScreen implements SkeletonScreen {

    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter<?> actualAdapter;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> skeletonAdapter;

    private RecyclerViewSkeletonScreen(Builder builder) {
        recyclerView = builder.recyclerView;
        actualAdapter = builder.adapter;
        int layoutId = builder.layoutId;
        int color = builder.color;
        boolean shimmer = builder.shimmer;
        int count = builder.count;
        skeletonAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
                if (color != 0) {
                    view.setBackgroundColor(ContextCompat.getColor(parent.getContext(), color));
                }
                if (shimmer) {
                    Animation pulse = new AlphaAnimation(1f, 0.4f);
                    pulse.setDuration(builder.duration);
                    pulse.setRepeatMode(Animation.REVERSE);
                    pulse.setRepeatCount(Animation.INFINITE);
                    view.startAnimation(pulse);
                }
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return count;
            }
        };
    }

    @Override
    public void show() {
        if (recyclerView.getAdapter() != skeletonAdapter) {
            recyclerView.setAdapter(skeletonAdapter);
        }
    }

    @Override
    public void hide() {
        if (recyclerView.getAdapter() == skeletonAdapter) {
            recyclerView.setAdapter(actualAdapter);
        }
    }

    public static class Builder {
        private final RecyclerView recyclerView;
        private RecyclerView.Adapter<?> adapter;
        private int layoutId;
        private boolean shimmer = true;
        private int color;
        private int duration = 1000;
        private int count = 10;

        public Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        /** The list's own adapter, which hide() gives back. */
        public Builder adapter(RecyclerView.Adapter<?> adapter) {
            this.adapter = adapter;
            return this;
        }

        /** The placeholder row layout. */
        public Builder load(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        /** Colour resource of the placeholder rows. */
        public Builder color(int color) {
            this.color = color;
            return this;
        }

        /** How many placeholder rows show. */
        public Builder count(int count) {
            this.count = count;
            return this;
        }

        public RecyclerViewSkeletonScreen show() {
            RecyclerViewSkeletonScreen screen = new RecyclerViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
