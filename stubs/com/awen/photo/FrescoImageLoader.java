// Stand-in for the PhotoPick-Master library's FrescoImageLoader (not served here): a no-op, as nothing here needs an image library set up.
package com.awen.photo;

import android.content.Context;

public final class FrescoImageLoader {
    private FrescoImageLoader() {
    }

    /** The stand-in photo viewer hands images to the system, so there is nothing to set up. */
    public static void init(Context context) {
    }
}
