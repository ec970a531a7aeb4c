/*
 * Fills a RecyclerView with menu entries from a list of ModelMenu. The first row shows only the
 * entry's name as text, and every later row shows its icon with a bounce and a looping spin on a
 * second image. Tapping a row plays a zoom-in animation. When it ends, an interstitial is
 * requested through UtilsAdsController with a callback to next, which maps the entry's name to a
 * target activity. startActivityIfGiven then launches that activity if one was found, and the host
 * activity gets a fade transition.
 */
package com.nornetia.ako.apk.gems.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nornetia.ako.apk.gems.R;
import com.nornetia.ako.apk.gems.activities.MainActivityGamePuzzle;
import com.nornetia.ako.apk.gems.activities.MainActivityGameScratch;
import com.nornetia.ako.apk.gems.activities.MainActivityGamesWheel;
import com.nornetia.ako.apk.gems.activities.MainActivityMenu;
import com.nornetia.ako.apk.gems.activities.MainActivityOpen;
import com.nornetia.ako.apk.gems.activities.MainActivityQuizImages;
import com.nornetia.ako.apk.gems.activities.MainActivityQuizQuestions;
import com.nornetia.ako.apk.gems.activities.MainActivityRate;
import com.nornetia.ako.apk.gems.activities.MainActivityTerms;
import com.nornetia.ako.apk.gems.activities.MainActivityWallpaperList;
import com.nornetia.ako.apk.gems.models.ModelMenu;
import com.nornetia.ako.apk.gems.steps.MainActivityStepTwo;
import com.nornetia.ako.apk.gems.utils.UtilsAdsController;
import com.safedk.android.utils.Logger;

import java.util.List;

public class AdapterMenu extends RecyclerView.Adapter<AdapterMenu.RecyclerViewHolder> {

    List<ModelMenu> modelMenus;
    Context context;
    /**
     * Holds the target of the most recent tap; next resets it to null before choosing, so an
     * unmatched name never reuses an earlier target.
     */
    Intent intent;
    /**
     * The host screen is used for the interstitial call and for overridePendingTransition, while
     * context serves Glide, animation loading and starting activities.
     */
    Activity activity;

    public AdapterMenu(List<ModelMenu> modelMenus, Context context, Activity activity) {
        this.modelMenus = modelMenus;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return modelMenus.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final AdapterMenu.RecyclerViewHolder holder, int position) {
        final ModelMenu model = modelMenus.get(position);

        // Row 0 is a text header. Both branches set the visibility of every view because holders
        // are recycled, so a row that was once the header can later show an icon, and the reverse.
        if (position == 0) {
            holder.ico.setVisibility(View.GONE);
            holder.vector.setVisibility(View.GONE);
            holder.name.setVisibility(View.VISIBLE);
            holder.name.setText(model.getName());
        } else {
            holder.ico.setVisibility(View.VISIBLE);
            holder.name.setVisibility(View.GONE);
            holder.vector.setVisibility(View.VISIBLE);
            Glide.with(context).load(model.getIco()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(holder.ico);
            // Re-runs itself from its own end action, so after the first pass the vector keeps
            // turning 360 degrees every 5000 ms at constant speed with no stop.
            Runnable r = new Runnable() {
                public void run() {
                    holder.vector.animate().rotationBy(360).withEndAction(this)
                            .setDuration(5000).setInterpolator(new LinearInterpolator())
                            .start();
                }
            };

            Animation bounce = AnimationUtils.loadAnimation(context, R.anim.anim_main_bounce);
            holder.ico.setAnimation(bounce);
            // The first turn lasts 8000 ms and then hands over to r; for example, the vector
            // finishes one turn at 8 s, a second at 13 s and a third at 18 s.
            holder.vector.animate().rotationBy(360).withEndAction(r)
                    .setDuration(8000).setInterpolator(new LinearInterpolator())
                    .start();
        }
        // Applies to every row, including the header: bg must be a string Color.parseColor
        // accepts, such as "#RRGGBB" or "#AARRGGBB", or binding throws IllegalArgumentException.
        holder.bg.setBackgroundColor(Color.parseColor(model.getBg()));

        holder.root.setOnClickListener(v -> {
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.anim_zoom_in);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Navigation is handed to the ad controller as a callback instead of being
                    // called directly, so it follows the interstitial step; model is final so the
                    // lambda keeps this row's entry even after the holder is rebound.
                    UtilsAdsController.ShowInterstitial(activity, true, () -> next(model.getName()));
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            v.startAnimation(anim);
        });

    }

    /**
     * Chooses a screen by entry name. Any name containing guide, tips, Guide or Tips, such as
     * "Tips & Guide", goes to the step screen or the menu depending on the activate_steps flag.
     * Every other name must match exactly and case-sensitively.
     */
    void next(String name) {
        intent = null;
        if (name.contains("guide") ||
                name.contains("tips") ||
                name.contains("Guide") ||
                name.contains("Tips")) {
            if (MainActivityOpen.activate_steps.equals("true")) {
                intent = new Intent(context, MainActivityStepTwo.class);
            } else {
                intent = new Intent(context, MainActivityMenu.class);
            }
        } else if (name.equals("puzzle")) {
            intent = new Intent(context, MainActivityGamePuzzle.class);
        } else if (name.equals("spinner")) {
            intent = new Intent(context, MainActivityGamesWheel.class);
        } else if (name.equals("scratch")) {
            intent = new Intent(context, MainActivityGameScratch.class);
        } else if (name.equals("questions")) {
            intent = new Intent(context, MainActivityQuizQuestions.class);
        } else if (name.equals("quiz")) {
            intent = new Intent(context, MainActivityQuizImages.class);
        } else if (name.equals("wallpapers")) {
            intent = new Intent(context, MainActivityWallpaperList.class);
        } else if (name.equals("rate")) {
            intent = new Intent(context, MainActivityRate.class);
        } else if (name.equals("gdpr")) {
            intent = new Intent(context, MainActivityTerms.class);
        }

        // A name with no match leaves intent null, so nothing starts, but the fade transition on
        // the next line is still applied.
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

    @NonNull
    @Override
    public AdapterMenu.RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new AdapterMenu.RecyclerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_menu, viewGroup, false));
    }

    static class RecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        ImageView vector, ico;
        LinearLayout root;

        View bg;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.name);
            vector = itemView.findViewById(R.id.vector);
            ico = itemView.findViewById(R.id.ico);
            root = itemView.findViewById(R.id.root);
            bg = itemView.findViewById(R.id.bg);
        }
    }
}
