package pagestatus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows placeholder rows in a list in place of its adapter, and gives the list its adapter back
 * on hide.
 */
public class PageStatusHelper {

    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter<?> adapter;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> placeholders;

    PageStatusHelper(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter, int itemLayout, int colorRes,
                     boolean animate, int count) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.placeholders = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
                if (colorRes != 0) {
                    view.setBackgroundColor(ContextCompat.getColor(parent.getContext(), colorRes));
                }
                if (animate) {
                    Animation pulse = new AlphaAnimation(1f, 0.4f);
                    pulse.setDuration(800);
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

    public void show() {
        if (recyclerView.getAdapter() != placeholders) {
            recyclerView.setAdapter(placeholders);
        }
    }

    public void hide() {
        if (recyclerView.getAdapter() == placeholders) {
            recyclerView.setAdapter(adapter);
        }
    }
}
