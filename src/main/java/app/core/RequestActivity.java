package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dortador.androidrz.exceptions.AbstractException;
import com.dortador.norverix.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

import app.navigation.DialogActions;
import app.navigation.NavigationCallbacks;
import presenter.BasePresenter;
import task.TaskCallback;

/**
 * Hosts one screen: the fragment that createFragment returns or, when getMenuResource names a
 * menu, the fragment of the selected bottom navigation item. A link that opened the activity is
 * handed to the presenter from createPresenter before the fragment is created.
 */
public abstract class RequestActivity extends AppCompatActivity implements NavigationCallbacks,
        TaskCallback, NavigationBarView.OnItemSelectedListener {

    private Toolbar toolbar;
    private BottomNavigationView bottomNavigationView;
    private DialogActions shownScreen;

    /** The hosted fragment, or null when the bottom navigation chooses it. */
    protected Fragment createFragment() {
        return null;
    }

    /** Reads the link that opened the activity, or null when it takes none. */
    protected BasePresenter createPresenter() {
        return null;
    }

    /** Shows the activity's own toolbar, with the up arrow when navigation is enabled. */
    protected boolean isToolbarEnabled() {
        return false;
    }

    /** No layout here has a drawer; the screens that must never show one still say so. */
    protected boolean isDrawerEnabled() {
        return true;
    }

    protected boolean isNavigationEnabled() {
        return true;
    }

    /** The bottom navigation's menu, or 0 for none. */
    protected int getMenuResource() {
        return 0;
    }

    /** Colour state lists of the bottom navigation's icons and labels. */
    protected int getItemIconColor() {
        return 0;
    }

    protected int getItemTextColor() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request);

        toolbar = findViewById(R.id.toolbar);
        if (isToolbarEnabled()) {
            toolbar.setVisibility(View.VISIBLE);
            setToolbar(toolbar);
        }

        bottomNavigationView = findViewById(R.id.bottomNavigation);
        if (getMenuResource() != 0) {
            bottomNavigationView.setVisibility(View.VISIBLE);
            bottomNavigationView.inflateMenu(getMenuResource());
            bottomNavigationView.setItemIconTintList(ContextCompat.getColorStateList(this, getItemIconColor()));
            bottomNavigationView.setItemTextColor(ContextCompat.getColorStateList(this, getItemTextColor()));
            bottomNavigationView.setOnItemSelectedListener(this);
        }

        // The link's extras go into the launch intent before the fragment reads it. A link the
        // presenter does not match has been taken elsewhere, so this screen closes.
        BasePresenter presenter = createPresenter();
        if (presenter != null && getIntent().getData() != null && !presenter.handle(this, getIntent())) {
            finish();
            return;
        }

        // After a re-creation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            Fragment fragment = createFragment();
            if (fragment != null) {
                showFragment(fragment);
            } else if (getMenuResource() != 0) {
                showHomeFragment();
            }
        }
    }

    public BottomNavigationView getBottomNavigationView() {
        return bottomNavigationView;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    public boolean isFragmentShown(String className) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        return fragment != null && fragment.getClass().getName().equals(className);
    }

    /** Selects the first bottom navigation item, whose listener shows its fragment. */
    public void showHomeFragment() {
        bottomNavigationView.setSelectedItemId(bottomNavigationView.getMenu().getItem(0).getItemId());
    }

    /** A fragment's own toolbar takes the place of the activity's. */
    @Override
    public void setToolbar(Toolbar toolbar) {
        if (toolbar != this.toolbar) {
            this.toolbar.setVisibility(View.GONE);
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(isToolbarEnabled() && isNavigationEnabled());
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /** Back, the up arrow and a fragment closing its host all end here. */
    public void onCloseRequested() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back handlers that fragments registered come first.
        if (getOnBackPressedDispatcher().hasEnabledCallbacks()) {
            super.onBackPressed();
        } else {
            // The shown screen answers first; one that closes its host itself has finished it.
            if (shownScreen != null) shownScreen.onCancel();
            if (!isFinishing()) onCloseRequested();
        }
    }

    @Override
    public void onDrawerToggle() {
        onCloseRequested();
    }

    @Override
    public void showDialog(String tag, Fragment fragment) {
        // Each screen hands itself over when attached, to answer when the user leaves.
        if (fragment.getParentFragment() == null) shownScreen = (DialogActions) fragment;
    }

    /** A fragment's result becomes the activity's, for the screen that started it. */
    @Override
    public void onResult(int resultCode, Intent data) {
        setResult(resultCode, data);
    }

    @Override
    public void onResultReceived(int requestCode, Intent data) {
    }

    @Override
    public void onResultSet(int requestCode, Intent data) {
    }

    @Override
    public void onError(int requestCode, AbstractException exception, Intent data) {
    }

    public Context getActivityContext() {
        return this;
    }

    public Activity getHostActivity() {
        return this;
    }
}
