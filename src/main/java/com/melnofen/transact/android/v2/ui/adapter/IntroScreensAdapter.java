/*
 * Supplies the four fixed intro pages of a ViewPager and also animates them as the pager's
 * PageTransformer. instantiateItem inflates one layout per position, wires the last page's
 * get-started text to the listener, and stores an IntroScreenViewHolder in the view's tag.
 * transformPage reads that tag, so it works only on pages created here. As a page slides,
 * transformPage counters the pager's own movement so the image and dot row stay in place while
 * they fade, shrink and drift.
 */
package com.melnofen.transact.android.v2.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.ui.fragment.util.AccessibilityUtils;

public class IntroScreensAdapter extends PagerAdapter implements ViewPager.PageTransformer {

    /**
     * Pixels the image drifts sideways over a full swipe; half of it, 50, is the vertical drift.
     */
    private static final int FADE_DISTANCE = 100;
    private static final int NUM_PAGES = 4;

    private IntroScreenClickListener listener;

    /**
     * Caches the two animated views and the page index, whose parity picks the drift direction.
     */
    public class IntroScreenViewHolder {

        View image;
        View dotContainer;
        int index;

        public IntroScreenViewHolder(@NonNull View rootView, int index) {
            this.image = rootView.findViewById(R.id.intro_image);
            this.dotContainer = rootView.findViewById(R.id.intro_dot_container);
            this.index = index;
        }
    }

    public interface IntroScreenClickListener {

        void onGetStartedClick();

    }

    public IntroScreensAdapter(@NonNull IntroScreenClickListener listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View introLayout;
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        switch (position) {
            case 0:
                introLayout = inflater.inflate(R.layout.intro_1, container, false);
                break;
            case 1:
                introLayout = inflater.inflate(R.layout.intro_2, container, false);
                break;
            case 2:
                introLayout = inflater.inflate(R.layout.intro_3, container, false);
                break;
            case 3:
                introLayout = inflater.inflate(R.layout.intro_4, container, false);

                TextView start = introLayout.findViewById(R.id.intro_get_started);
                AccessibilityUtils.INSTANCE.setButtonStateAndContentDescription(start.getContext(), start, null, false);
                start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onGetStartedClick();
                    }
                });
                break;
            default:
                throw new IllegalStateException("Don't know how to instantiate item for position: " + position);
        }
        // The tag is the only link from a page view back to its holder, and transformPage casts it
        // without a check.
        IntroScreenViewHolder holder = new IntroScreenViewHolder(introLayout, position);
        introLayout.setTag(holder);
        // The pager expects instantiateItem to add the view itself; returning that same view as
        // the key is why isViewFromObject compares by identity.
        container.addView(introLayout);
        return introLayout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        int pageWidth = page.getWidth(); // get the page width

        IntroScreenViewHolder holder = (IntroScreenViewHolder) page.getTag();

        // position is the page's offset in page widths: 0 is centred, -1 is one page to the left,
        // 1 is one page to the right.
        if (position <= 0f) { // [-Infinity,0]
            // This page is centered or to the left of the viewpager.

            // Counteract the default slide transition
            holder.image.setTranslationY(0f);
            // Scale and alpha are reset because the same view may have been shrunk and faded while
            // it sat in the (0,1) range.
            holder.image.setScaleX(1);
            holder.image.setScaleY(1);
            holder.image.setAlpha(1f);
            // Moving the views back by the distance the pager moved the page keeps them fixed on
            // screen; the dots fade linearly, so at position -0.25 their alpha is 0.75.
            holder.image.setTranslationX(Math.abs(pageWidth * position));
            holder.dotContainer.setTranslationX(Math.abs(pageWidth * position));
            holder.dotContainer.setAlpha(1f + position);

        } else if (position > 0 && position < 1) { // (0,1)
            // This page is partly visible on the right
            // Counteract the default slide transition

            float direction = holder.index % 2 == 0 ? -1 : 1;
            // Even pages drift one way and odd pages the other. For page 1 at position 0.5 with a
            // 1000 px page: offset 50, image translationX -550, translationY 25, alpha 0.5 and
            // scale 0.75.
            float offset = FADE_DISTANCE * position * direction;
            holder.image.setTranslationX(-1 * position * pageWidth - offset);
            holder.image.setTranslationY(position * (FADE_DISTANCE / 2));
            holder.image.setAlpha(1 - position);
            holder.image.setScaleX(1 - (position / 2));
            holder.image.setScaleY(1 - (position / 2));
            holder.dotContainer.setTranslationX(-1 * position * pageWidth);
            holder.dotContainer.setAlpha(1 - position);

        } else {
            // This page is off screen to the right
            holder.image.setAlpha(0);
            holder.dotContainer.setAlpha(0);
        }
    }

    @Override
    public int getCount() {
        // Must match the cases in instantiateItem, which throws for any position past 3.
        return NUM_PAGES;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }


}
