package base;

import android.app.ActionBar;
import android.view.MenuItem;

import adhost.AdHost;

import androidx.appcompat.widget.Toolbar;

import com.renmebex.settingsshortcut.R;

/**
 * Screen with the layout's toolbar as its action bar and a banner slot.
 */
public class BaseActivity extends AdHost {

    /**
     * Screens that set their back arrow and title override this and call it themselves.
     */
    public void initToolbar() {
    }

    public void setHomeAsUpEnabled(boolean enabled) {
        actionBar().setDisplayHomeAsUpEnabled(enabled);
    }

    public void setToolbarTitle(String title) {
        actionBar().setTitle(title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow leads back to the screen that started this one.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private ActionBar actionBar() {
        // The theme has no action bar, so the first call hands the toolbar over; later calls reuse it.
        if (getActionBar() == null) {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
        }
        return getActionBar();
    }
}
