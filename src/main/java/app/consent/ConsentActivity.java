package app.consent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.shim.TaggedAdapter;

import com.google.android.gms.internal.consent_sdk.zza;
import com.renmebex.settingsshortcut.MainActivity;

/**
 * Launcher: settles ad consent first, then opens the main screen and finishes.
 */
public class ConsentActivity extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TaggedAdapter kind 11 carries on once the consent information is up to date.
        zza.zza(this).zzb().requestConsentInfoUpdate(this, new TaggedAdapter(this, 11));
    }

    public final void proceed() {
        startActivity(new Intent(this, MainActivity.class));
    }
}
