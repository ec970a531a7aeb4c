/*
 * Lists ModelDataHtml entries using the same row layout as the tips list, showing a name, a
 * chapter caption and one image with a blurred placeholder while it loads. A tap plays a zoom-in
 * and, once it ends, asks UtilsAdsController for an interstitial with a callback to next. next
 * opens MainActivityDetails carrying the entry's name, image and HTML. Unlike AdapterTips it
 * places no native ads, so the holder does not look up the ad frame.
 */
package com.nornetia.ako.apk.gems.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nornetia.ako.apk.gems.R;
import com.nornetia.ako.apk.gems.activities.MainActivity;
import com.nornetia.ako.apk.gems.activities.MainActivityDetails;
import com.nornetia.ako.apk.gems.models.ModelDataHtml;
import com.nornetia.ako.apk.gems.utils.UtilsAdsController;
import com.safedk.android.utils.Logger;

import java.text.MessageFormat;
import java.util.ArrayList;

public class AdapterTipsHtml extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<ModelDataHtml> modelDataHtml;
    Context context;
    Activity activity;

    public AdapterTipsHtml(ArrayList<ModelDataHtml> modelDataHtml, Context context, Activity activity) {
        this.modelDataHtml = modelDataHtml;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return modelDataHtml.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Always one view type, so the cast to CastViewHolder in onBindViewHolder holds for every
        // row.
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // The chapter caption is built the same way as in AdapterTips: the short app name, a
        // space, then the static MainActivity.chapter read on each bind.
        final ModelDataHtml model = modelDataHtml.get(position);

        ((CastViewHolder) holder).name.setText(model.getName());
        ((CastViewHolder) holder).chapter.setText(MessageFormat.format("{0} {1}",
                activity.getResources().getString(R.string.app_name_short),
                MainActivity.chapter));
        // ic_blur is shown in the image view until the loaded image replaces it.
        Glide.with(context).load(model.getImg()).placeholder(R.drawable.ic_blur).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(((CastViewHolder) holder).img);

        ((CastViewHolder) holder).root.setOnClickListener(v -> {
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.anim_zoom_in);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Name, image and HTML are read from this row's final model when the callback
                    // runs.
                    UtilsAdsController.ShowInterstitial(activity, true, () -> next(model.getName(), model.getImg(), model.getHtml()));
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            v.startAnimation(anim);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new CastViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tips, viewGroup, false));
    }

    static class CastViewHolder extends RecyclerView.ViewHolder {


        TextView name, chapter;
        ImageView img;
        LinearLayout root;

        public CastViewHolder(@NonNull View itemView) {
            super(itemView);

            chapter = itemView.findViewById(R.id.chapter);
            name = itemView.findViewById(R.id.name);
            img = itemView.findViewById(R.id.img);
            root = itemView.findViewById(R.id.root);
        }
    }

    /**
     * Uses the keys name, img and html rather than the img1, img2, part1 and part2 set that
     * AdapterTips sends to the same activity, so whoever reads these extras must look up these
     * keys.
     */
    void next(String name, String img,String html) {
        Intent intent = new Intent(context, MainActivityDetails.class);
        intent.putExtra("name", name);
        intent.putExtra("img", img);
        intent.putExtra("html", html);
        // intent is never null here, so the call always reaches startActivity.
        startActivityIfGiven(context, intent);
        activity.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    // Starts the activity only when an intent was given
    public static void startActivityIfGiven(Context context, Intent intent) {
        // The trace line is logged on every call, before the null check.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
