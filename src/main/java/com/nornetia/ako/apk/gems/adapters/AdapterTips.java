/*
 * Shows a list of ModelTips entries; each row has the entry name, a chapter caption, an image, and
 * on every third row a native ad slot. Tapping a row plays a zoom-in and then asks
 * UtilsAdsController for an interstitial with a callback to next. next packs the entry's name, two
 * image values and two text parts into an intent for MainActivityDetails.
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
import android.widget.FrameLayout;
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
import com.nornetia.ako.apk.gems.models.ModelTips;
import com.nornetia.ako.apk.gems.utils.UtilsAdsController;
import com.safedk.android.utils.Logger;

import java.text.MessageFormat;
import java.util.ArrayList;

public class AdapterTips extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<ModelTips> modelTips;
    Context context;
    Activity activity;

    public AdapterTips(ArrayList<ModelTips> modelTips, Context context, Activity activity) {
        this.modelTips = modelTips;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return modelTips.size();
    }

    /**
     * A single view type is what lets onBindViewHolder cast every holder to TipsViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // The chapter caption joins the short app name and the static MainActivity.chapter with a
        // space, read again on every bind; for example, "Gems" and "4" give "Gems 4".
        final ModelTips model = modelTips.get(position);

        ((TipsViewHolder) holder).name.setText(model.getName());
        ((TipsViewHolder) holder).chapter.setText(MessageFormat.format("{0} {1}",
                activity.getResources().getString(R.string.app_name_short),
                MainActivity.chapter));

        // Only img1 is shown in the list; img2 is passed on to the details screen.
        Glide.with(context).load(model.getImg1()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(((TipsViewHolder) holder).img);

        // Positions 0, 3, 6 and so on get a native ad. The else branch hides the frame so a
        // recycled holder that showed an ad does not keep it on a plain row.
        if (position % 3 == 0) {
            ((TipsViewHolder) holder).frame_native.setVisibility(View.VISIBLE);
            UtilsAdsController.show_native(activity, ((TipsViewHolder) holder).frame_native, "normal", null);
        } else {
            ((TipsViewHolder) holder).frame_native.setVisibility(View.GONE);
        }

        ((TipsViewHolder) holder).root.setOnClickListener(v -> {
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.anim_zoom_in);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // All five values are read from this row's final model when the callback runs.
                    UtilsAdsController.ShowInterstitial(activity, true, () -> next(model.getName(), model.getImg1(), model.getImg2(), model.getPart1(), model.getPart2()));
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
        return new TipsViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tips, viewGroup, false));
    }

    static class TipsViewHolder extends RecyclerView.ViewHolder {

        FrameLayout frame_native;
        TextView chapter, name;
        ImageView img;
        LinearLayout root;

        public TipsViewHolder(@NonNull View itemView) {
            super(itemView);

            frame_native = itemView.findViewById(R.id.frame_native);
            chapter = itemView.findViewById(R.id.chapter);
            name = itemView.findViewById(R.id.name);
            img = itemView.findViewById(R.id.img);
            root = itemView.findViewById(R.id.root);
        }
    }

    /**
     * Builds the intent under the keys name, img1, img2, part1 and part2; the details screen has
     * to read the same keys to get these values.
     */
    void next(String name, String img1, String img2, String part1, String part2) {
        Intent intent = new Intent(context, MainActivityDetails.class);

        intent.putExtra("name", name);
        intent.putExtra("img1", img1);
        intent.putExtra("img2", img2);
        intent.putExtra("part1", part1);
        intent.putExtra("part2", part2);

        // The intent here is never null, so the guard inside startActivityIfGiven never skips for
        // this caller.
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
