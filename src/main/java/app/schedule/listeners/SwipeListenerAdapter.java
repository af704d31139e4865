package app.schedule.listeners;

import com.daimajia.swipe.SwipeLayout;

import eldevex.free.cloudvideoconferencing.appcontent.schedule.ScheduleAdapter;

/**
 * Every swipe callback is a no-op, and the adapter argument is not kept.
 */
public class SwipeListenerAdapter implements SwipeLayout.SwipeListener {

    public SwipeListenerAdapter(ScheduleAdapter adapter) {
    }

    @Override
    public void a(SwipeLayout swipeLayout) {
    }

    @Override
    public void b(SwipeLayout swipeLayout) {
    }

    @Override
    public void onUpdate(SwipeLayout swipeLayout, int i, int i2) {
    }

    @Override
    public void onHandRelease(SwipeLayout swipeLayout, float f, float f2) {
    }

    @Override
    public void e(SwipeLayout swipeLayout) {
    }

    @Override
    public void f(SwipeLayout swipeLayout) {
    }
}
