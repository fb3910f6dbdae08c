// Stand-in for Lottie's animation view (a renderer, not rebuilt here): an ImageView that shows the
// solid colour of the placeholder animation's first solid layer ("sc") and keeps its progress and
// playing state.
package com.airbnb.lottie;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class LottieAnimationView extends ImageView {
    private float progress;
    private boolean playing;

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a raw animation. */
    public void v(int rawRes) {
        try (InputStream in = getResources().openRawResource(rawRes)) {
            JSONObject json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            String colour = json.getJSONArray("layers").getJSONObject(0).getString("sc");
            setImageDrawable(new ColorDrawable(Color.parseColor(colour)));
            playing = false;
        } catch (IOException | JSONException e) {
            throw new IllegalArgumentException("not an animation: " + rawRes, e);
        }
    }

    /** Sets the progress; a negative value keeps the current one. */
    public void J(int progress) {
        if (progress >= 0) this.progress = progress;
    }

    /** Plays the animation. */
    public void u() {
        playing = true;
    }

}
