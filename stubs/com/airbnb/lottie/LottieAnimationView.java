// Stand-in for Lottie's animation view (a renderer, not rebuilt here): an ImageView that shows the
// solid colour of the placeholder animation's first solid layer ("sc"); there is nothing to
// animate, so progress and play change nothing.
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

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a raw animation. */
    public void v(int rawRes) {
        try (InputStream in = getResources().openRawResource(rawRes)) {
            JSONObject json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            String colour = json.getJSONArray("layers").getJSONObject(0).getString("sc");
            setImageDrawable(new ColorDrawable(Color.parseColor(colour)));
        } catch (IOException | JSONException e) {
            throw new IllegalArgumentException("not an animation: " + rawRes, e);
        }
    }

    /** Sets the progress. */
    public void J(int progress) {
    }

    /** Plays the animation. */
    public void u() {
    }

}
