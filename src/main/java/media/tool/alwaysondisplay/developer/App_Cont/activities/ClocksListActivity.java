package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import media.tool.alwaysondisplay.developer.R;

import settings.AppSettings;

import app.ui.ClockGridAdapter;

/**
 * Shows the clock list. Taps go to ClockItemClickListener, which can raise the confirmation
 * dialog.
 */
public class ClocksListActivity extends AppCompatActivity {
    ClockGridAdapter adapter;
    ListView listView;
    AppSettings prefs;

    public void confirmSelection(int index) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.b("Confirm selection...");
        dialog.a("Are you sure you want select this?");
        // YES is handled by ClockDialogOkListener and NO by CancelDialogListener.
        dialog.b("YES", new ClockDialogOkListener(this));
        dialog.a("NO", new CancelDialogListener(this));
        dialog.c();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int)R.layout.activity_clocks);
        // Must follow setContentView, or findViewById finds nothing.
        this.listView = (ListView) findViewById(R.id.clocks_list);
        // Created before the adapter and click listener are attached.
        this.prefs = new AppSettings(this);
        this.adapter = new ClockGridAdapter(this, 23);
        this.listView.setAdapter(adapter);
        this.listView.setOnItemClickListener(new ClockItemClickListener(this));
    }
}
