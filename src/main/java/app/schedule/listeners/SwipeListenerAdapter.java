/*
 * Swipe listener for schedule rows whose six callbacks all have empty bodies, so start, update,
 * release, open and close events on a SwipeLayout take no action here.
 */
package app.schedule.listeners;

import com.daimajia.swipe.SwipeLayout;

import eldevex.free.cloudvideoconferencing.appcontent.schedule.ScheduleAdapter;

public class SwipeListenerAdapter implements SwipeLayout.SwipeListener {

    public SwipeListenerAdapter(ScheduleAdapter adapter) {
    }

    @Override
    public void onStartOpen(SwipeLayout swipeLayout) {
    }

    @Override
    public void onOpen(SwipeLayout swipeLayout) {
    }

    @Override
    public void onUpdate(SwipeLayout swipeLayout, int leftOffset, int topOffset) {
    }

    @Override
    public void onHandRelease(SwipeLayout swipeLayout, float xvel, float yvel) {
    }

    @Override
    public void onStartClose(SwipeLayout swipeLayout) {
    }

    @Override
    public void onClose(SwipeLayout swipeLayout) {
    }
}
