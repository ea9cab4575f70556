// Stand-in for the PhotoPick-Master library's photo pager (not served here): opens the picture in the system viewer.
package com.awen.photo.photopick.controller;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public final class PhotoPagerConfig {
    private PhotoPagerConfig() {
    }

    public static class Builder {
        private final Activity activity;
        private ArrayList<String> urls = new ArrayList<>();
        private int position;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setBigImageUrls(ArrayList<String> urls) {
            this.urls = urls;
            return this;
        }

        /** The system viewer offers its own saving, so this changes nothing here. */
        public Builder setSavaImage(boolean save) {
            return this;
        }

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        /** The system viewer has its own opening animation, so this changes nothing here. */
        public Builder setOpenDownAnimate(boolean animate) {
            return this;
        }

        /** Opens the picture at the position, if there is one and an app can show it. */
        public void build() {
            if (urls == null || position < 0 || position >= urls.size()) {
                return;
            }
            try {
                // Only the picture at the position is opened, with no paging to the other URLs as
                // the library's pager offers.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urls.get(position))));
            } catch (ActivityNotFoundException e) {
                // nothing installed can show it
            }
        }
    }
}
