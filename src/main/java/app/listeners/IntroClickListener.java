/*
 * Click listener that makes the clicked view fully opaque; the IntroActivity argument is ignored.
 */
package app.listeners;

import android.view.View;

import eldevex.free.cloudvideoconferencing.appcontent.IntroActivity;

public class IntroClickListener implements View.OnClickListener {
    public IntroClickListener(IntroActivity introActivity) {
    }

    @Override
    public void onClick(View view) {
        view.setAlpha(1.0f);
    }
}
