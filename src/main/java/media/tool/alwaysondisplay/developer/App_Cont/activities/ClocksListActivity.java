/*
 * Lists clock choices through ClockGridAdapter and asks for a yes/no confirmation before a choice
 * is acted on. onCreate binds the list view, creates AppSettings and the adapter, and installs
 * ClockItemClickListener on the list. confirmSelection builds the dialog whose YES listener
 * receives the chosen index.
 */
package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import media.tool.alwaysondisplay.developer.R;

import prefs.AppSettings;

import app.ui.ClockGridAdapter;

public class ClocksListActivity extends AppCompatActivity {
    ClockGridAdapter adapter;
    ListView listView;
    AppSettings settings;

    /**
     * index is passed unchanged to ClockDialogOkListener; NO only hands the activity to
     * CancelDialogListener.
     */
    public void confirmSelection(int index) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Confirm selection...");
        dialog.setMessage("Are you sure you want select this?");
        dialog.setPositiveButton("YES", new ClockDialogOkListener(this, index));
        dialog.setNegativeButton("NO", new CancelDialogListener(this));
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clocks);
        this.listView = (ListView) findViewById(R.id.clocks_list);
        this.settings = new AppSettings(this);
        this.adapter = new ClockGridAdapter(this, 23);
        this.listView.setAdapter(adapter);
        this.listView.setOnItemClickListener(new ClockItemClickListener(this));
    }
}
