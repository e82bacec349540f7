/*
 * Shows picked media as tiles, followed by one add tile that disappears once six items are picked.
 * Rows below the list size show a rounded thumbnail and a remove control, and the row at the list
 * size is the add tile. The adapter stores the list it was given, so removals here change the same
 * list object the caller passed in. It calls back into ComplainActivity to pick more media, to
 * check whether a submit is running, and to update the count hint.
 */
package com.velvitra.ellatia.model.complain;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.velvitra.ellatia.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;


import java.util.ArrayList;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.MultiTransformation;

public class ComplainAddImageVideoAdapter extends RecyclerView.Adapter<ComplainAddImageVideoAdapter.ImageVideoViewHolder> {

    /**
     * Stored by reference from the constructor. Entries are cast to LocalMedia when bound.
     */
    public ArrayList imageVideoList;
    public ComplainActivity activity;

    public ComplainAddImageVideoAdapter(ComplainActivity activity, ArrayList<LocalMedia> imageVideoList) {
        this.activity = activity;
        this.imageVideoList = imageVideoList;
    }

    @Override
    public void onBindViewHolder(ImageVideoViewHolder holder, int position) {
        // Positions at or past the list size are the add tile. With 4 items, position 4 is the add
        // tile and positions 0 to 3 are media.
        if (position >= imageVideoList.size()) {
            holder.addIcon.setVisibility(View.VISIBLE); // 显示添加图标
            holder.deleteLayout.setVisibility(View.GONE);
            holder.playIcon.setVisibility(View.GONE);
        } else {
            LocalMedia imageVideo = (LocalMedia) imageVideoList.get(position);
            holder.addIcon.setVisibility(View.GONE); // 隐藏添加图标
            holder.playIcon.setVisibility(View.VISIBLE);
            holder.deleteLayout.setVisibility(View.VISIBLE);

            if (imageVideoList.get(position) != null) {
                // 设置图像资源
                MultiTransformation roundedCrop = new MultiTransformation(new CenterCrop(), new RoundedCorners(20));
                RequestOptions roundedOptions = (RequestOptions) new RequestOptions().transform(roundedCrop);
                Glide.with(activity).load(imageVideo.getAvailablePath()).apply(roundedOptions).into(holder.mediaImage);
            }
        }
        // Both listeners are set on every bind, whatever kind of tile this is. A control that is
        // GONE cannot be tapped, and both listeners ignore taps while activity.isSubmitting() is
        // true.
        holder.addIcon.setOnClickListener(v -> {
            if (!activity.isSubmitting()) {
                activity.pickImages(); // 添加新图
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 设置删除按钮的点击事件
        holder.playIcon.setOnClickListener(v -> {
            if (!activity.isSubmitting()) {
                imageVideoList.size();
                // getAdapterPosition() returns -1 when the holder has no current adapter position,
                // so it is checked against the list bounds before anything is removed.
                if ((imageVideoList != null && holder.getAdapterPosition() >= 0 && holder.getAdapterPosition() < imageVideoList.size())) {
                    imageVideoList.remove(holder.getAdapterPosition()); // 删除项
                    notifyItemRemoved(holder.getAdapterPosition());
                    // Going from 6 items to 5 brings the add tile back, so the row count stays 6.
                    if (imageVideoList.size() == 5) {
                        notifyItemInserted(5);
                    }
                    notifyItemRangeChanged(holder.getAdapterPosition(), (imageVideoList.size() - 1) - holder.getAdapterPosition());
                    // 更新父Activity的图片数量提示
                    activity.updateImageCountHint(imageVideoList.size());
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public ImageVideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.f2, parent, false);
        return new ImageVideoViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // Returns the list size plus one for the add tile, except at exactly six items, where no
        // add tile is shown. For example, 0 items give 1 row, 5 give 6, and 6 also give 6.
        if (!(imageVideoList.size() != 6)) {
            return 6; // 最多6项
        }
        return imageVideoList.size() + 1; // 额外1项用于显示添加图标
    }

    /**
     * Looks up the four views once per inflated row, so later binds reuse them.
     */
    public static class ImageVideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView mediaImage;
        public ImageView playIcon;
        public ImageView addIcon;
        public RelativeLayout deleteLayout;

        public ImageVideoViewHolder(View itemView) {
            super(itemView);
            mediaImage = itemView.findViewById(R.id.y3);
            playIcon = itemView.findViewById(R.id.z3);
            addIcon = itemView.findViewById(R.id.R0);
            deleteLayout = itemView.findViewById(R.id.P0);
        }
    }
}
