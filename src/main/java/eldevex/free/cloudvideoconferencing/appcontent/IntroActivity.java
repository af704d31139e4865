/*
 * Builds three intro pages from drawables into a pager adapter, routes the two buttons through
 * onClick and replaces the back action with the exit screen. Its base context is wrapped for
 * locale before any resource is read.
 */
package eldevex.free.cloudvideoconferencing.appcontent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import app.listeners.IntroClickListener;
import app.main.IntroPagerAdapter;
import app.model.IntroItem;
import base.BaseActivity;
import butterknife.ButterKnife;
import eldevex.free.cloudvideoconferencing.R;
import eldevex.free.cloudvideoconferencing.splashexit.activity.ExitActivity;
import locale.LocaleContextWrapper;

/**
 * The signed-out user's first screen: the intro pages, log in and sign up. Leaving it goes to
 * the exit screen.
 */
public class IntroActivity extends BaseActivity {
    public ViewPager viewPager;
    public IntroPagerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        // Binding must come after setContentView, so that the views it looks up already exist.
        ButterKnife.bind(this);
        ArrayList<IntroItem> items = new ArrayList<>();
        items.add(new IntroItem(getDrawable(R.drawable.intro_meet)));
        items.add(new IntroItem(getDrawable(R.drawable.intro_schedule)));
        items.add(new IntroItem(getDrawable(R.drawable.intro_share)));
        adapter = new IntroPagerAdapter(this, items);
        viewPager.setAdapter(adapter);
        viewPager.setOnClickListener(new IntroClickListener(this));
    }

    public void onClick(View view) {
        // Ids other than the two buttons fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.btnLogin:
                // Login and sign-up open on top of this screen without finishing it, so back from
                // either one returns here.
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.btnSignUp:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not close the app directly: it opens ExitActivity and finishes this screen.
        startActivity(new Intent(this, ExitActivity.class));
        finish();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping here, before onCreate runs, means every resource lookup in this screen goes
        // through the wrapped context.
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }
}
