package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import media.tool.alwaysondisplay.developer.R;
import prefs.AppSettings;

/**
 * Memo shown on the lock screen (SettingsFragment): its text and its size.
 */
public class MemoActivity extends AppCompatActivity implements TextWatcher, SeekBar.OnSeekBarChangeListener {
    AppSettings settings;
    /**
     * Holds the size bar's value. It starts from the stored text size.
     */
    int fontPercent;
    View memoPanel;
    Button memoButtonTop;
    boolean memoPanelOpen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memo);
        settings = new AppSettings(this);
        fontPercent = settings.getTextSize();
        EditText memoText = (EditText) findViewById(R.id.memo_text);
        // The text is set before the watcher is added, so loading it does not write it back.
        memoText.setText(settings.getCustomText());
        memoText.addTextChangedListener(this);
        memoPanel = findViewById(R.id.memo_panel);
        memoButtonTop = (Button) findViewById(R.id.memo_size_button);
        SeekBar sizeBar = (SeekBar) findViewById(R.id.memo_size_bar);
        // Set before the listener is added, so restoring the value does not pass through
        // onProgressChanged.
        sizeBar.setProgress(fontPercent);
        sizeBar.setOnSeekBarChangeListener(this);
        findViewById(R.id.memo_done).setOnClickListener(new MemoClearClickListener(this));
    }

    /** android:onClick of memoButtonTop: opens the size panel. */
    public void openSizePanel(View view) {
        memoPanel.setVisibility(View.VISIBLE);
        memoButtonTop.setBackgroundResource(R.drawable.buttonselect);
        memoPanelOpen = true;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Saved on every edit, so nothing needs saving when the screen closes.
        settings.setCustomText(s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        fontPercent = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
