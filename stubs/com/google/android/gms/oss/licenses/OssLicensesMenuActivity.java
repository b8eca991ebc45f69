/*
 * Stand-in for the open-source licences screen of Google Play services, which is not served here:
 * a plain activity that opens with its title.
 */
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class OssLicensesMenuActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Open-source licences");
        // Title only; Play services lists licences.
        TextView title = new TextView(this);
        title.setText(getTitle());
        title.setPadding(48, 48, 48, 48);
        setContentView(title);
    }
}
