/*
 * Builds a Glide request for any image source Glide accepts, preferring 32-bit ARGB_8888 decoding
 * and fading the result in over 300 ms.
 */
package app.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public class ImageLoader {
    public static ImageLoader instance;

    public static ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    /**
     * The request comes back unstarted, so the caller must still call into() on a target.
     * setCrossFadeEnabled(true) fades the previous image out while the new one fades in.
     */
    public RequestBuilder<?> loadImage(Context context, Object imageDrawable) {
        return Glide.with(context)
                .load(imageDrawable)
                .apply(new RequestOptions()
                        .format(DecodeFormat.PREFER_ARGB_8888)
                )
                .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()));
    }
}
