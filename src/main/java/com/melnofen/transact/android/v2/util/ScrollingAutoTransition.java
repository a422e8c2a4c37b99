/*
 * Transition set that runs three stages in sequence. It first fades out leaving views, then
 * animates bounds changes and scroll changes together, and finally fades in arriving views.
 */
package com.melnofen.transact.android.v2.util;

import androidx.transition.ChangeBounds;
import androidx.transition.ChangeScroll;
import androidx.transition.Fade;
import androidx.transition.TransitionSet;

public class ScrollingAutoTransition extends TransitionSet
{

    public ScrollingAutoTransition()
    {
        setOrdering(ORDERING_SEQUENTIAL)
                .addTransition(new Fade(Fade.OUT))
                .addTransition(new TransitionSet()
                        .setOrdering(ORDERING_TOGETHER)
                        .addTransition(new ChangeBounds())
                        .addTransition(new ChangeScroll()))
                .addTransition(new Fade(Fade.IN));
    }

}
