/*
 * Shows and edits the app's reading preferences, all stored as strings through SharedHelper.
 * onCreate binds the views and toolbar and sets each checkbox from its stored value. Only after
 * that does it attach listeners that write each new state back under the same key. Tapping the
 * language or font-size labels opens a list dialog, and the chosen position is turned into a fixed
 * stored value: a language name, an Arabic font size or a translation font size. The screen only
 * writes these keys; it applies none of them itself.
 */
package com.welrevan.quranwithtranslation;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.welrevan.quranwithtranslation.Helper.SharedHelper;

import java.util.Objects;

public class SettingsActivity extends AppCompatActivity {
    /**
     * Toggles for the keys wordbyword, screen_on and show_translation. Each box writes its key
     * whenever its checked state changes.
     */
    CheckBox check_box_screenon, check_box_wordbyword, check_box_translation;
    /**
     * Clickable labels that open the language dialog and the two font-size dialogs.
     */
    TextView select_language_txt, arabic_font_size_txt, translation_font_size_txt;

    /**
     * Sends the toolbar's up arrow down the same path as the system back button. Returning true
     * reports the navigation as handled.
     */
    @Override
    public boolean onSupportNavigateUp()
    {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        select_language_txt = findViewById(R.id.select_calender_txt);
        arabic_font_size_txt = findViewById(R.id.arabic_font_size_txt);
        translation_font_size_txt = findViewById(R.id.translation_font_size_txt);
        check_box_translation = findViewById(R.id.check_box_translation);
        check_box_screenon = findViewById(R.id.check_box_screenon);
        check_box_wordbyword = findViewById(R.id.check_box_wordbyword);

        //Toolbar Work
        setSupportActionBar(findViewById(R.id.toolbar));
        // The toolbar became the action bar on the previous line. requireNonNull makes a missing
        // action bar fail here, so the unchecked call on the next line can rely on it.
        Objects.requireNonNull(getSupportActionBar()).setTitle("Settings");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Only the exact string "true" checks the box; any other stored value leaves it unchecked.
        // This restore runs before any listener is attached, so these setChecked calls do not
        // write the preference back.
        if (SharedHelper.getKey(SettingsActivity.this,"show_translation").equals("true")) {
            check_box_translation.setChecked(true);
        }
        else {
            check_box_translation.setChecked(false);
        }
        if (SharedHelper.getKey(SettingsActivity.this,"screen_on").equals("true")) {
            check_box_screenon.setChecked(true);
        }
        else {
            check_box_screenon.setChecked(false);
        }

        if (SharedHelper.getKey(SettingsActivity.this,"wordbyword").equals("true")) {
            check_box_wordbyword.setChecked(true);
        }
        else {
            check_box_wordbyword.setChecked(false);
        }
        // The listener stores the boolean as "true" or "false", the same strings that the restore
        // code above compares against.
        check_box_wordbyword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    SharedHelper.putKey(SettingsActivity.this,"wordbyword","true");
                }
                else {
                    SharedHelper.putKey(SettingsActivity.this,"wordbyword","false");
                }
            }
        });

        check_box_screenon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    SharedHelper.putKey(SettingsActivity.this,"screen_on","true");
                }
                else
                {
                    SharedHelper.putKey(SettingsActivity.this,"screen_on","false");
                }
            }
        });

        // Opens the language picker. The label itself holds no state.
        select_language_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setLanguage();
            }
        });
        // This listener is attached after the initial setChecked call for this box, so restoring
        // the box stored nothing.
        check_box_translation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    SharedHelper.putKey(SettingsActivity.this,"show_translation","true");
                }
                else
                {
                    SharedHelper.putKey(SettingsActivity.this,"show_translation","false");
                }
            }
        });

        arabic_font_size_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setfontsize_Arabic();
            }
        });
        translation_font_size_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setfontsize_Translation();
            }
        });
    }
    /**
     * Builds a cancelable list dialog from the lang_names array. Dismissing it without a choice
     * leaves the stored Language value untouched.
     */
    public void setLanguage()
    {
                            final String[] LangNames = getResources().getStringArray(R.array.lang_names);
                            AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this);
                            builder.setCancelable(true);
                            builder.setTitle(getResources().getString(R.string.lang));
                            builder.setItems(
                                    LangNames,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            // Only the tapped position matters, not the label
                                            // text, so the entries in lang_names must stay in this
                                            // order: 0 hindi, 1 English, 2 Indonesian, 3 Urdu. A
                                            // position of 4 or more writes nothing.
                                            switch (which) {
                                                case 0:
                                                    SharedHelper.putKey(SettingsActivity.this,"Language","hindi");
                                                    break;
                                                case 1:
                                                    SharedHelper.putKey(SettingsActivity.this,"Language","English");
                                                    break;
                                                case 2:
                                                    SharedHelper.putKey(SettingsActivity.this,"Language","Indonesian");
                                                    break;
                                                case 3:
                                                    SharedHelper.putKey(SettingsActivity.this,"Language","Urdu");
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }

                                    });
                            builder.show();

    }
    /**
     * Lists the arabic_font_sizes entries and stores the chosen size under font_size as a string.
     */
    public void setfontsize_Arabic()
    {
        final String[] FontSizes = getResources().getStringArray(R.array.arabic_font_sizes);
        AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this);
        builder.setCancelable(true);
        builder.setTitle(getResources().getString(R.string.font));
        builder.setItems(
                FontSizes,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(
                            DialogInterface dialog,
                            int which) {
                        // Positions 0 to 6 map to sizes 22 up to 46 in steps of 4, so position 3
                        // gives 22 + 3 × 4 = 34. The labels are never parsed, so the array order
                        // must match this mapping. Any other position falls back to 26, the value
                        // for position 1.
                        switch (which) {
                            case 0:
                                SharedHelper.putKey(SettingsActivity.this,"font_size","22");
                                break;
                            case 1:
                                SharedHelper.putKey(SettingsActivity.this,"font_size","26");
                                break;
                            case 2:
                                SharedHelper.putKey(SettingsActivity.this,"font_size","30");
                                break;
                            case 3:
                                SharedHelper.putKey(SettingsActivity.this,"font_size","34");
                                break;
                            case 4:
                                SharedHelper.putKey(SettingsActivity.this,"font_size","38");
                                break;
                            case 5:
                                SharedHelper.putKey(SettingsActivity.this,"font_size","42");
                                break;
                            case 6:
                                SharedHelper.putKey(SettingsActivity.this,"font_size","46");
                                break;
                            default:
                                SharedHelper.putKey(SettingsActivity.this,"font_size","26");
                                break;
                        }
                    }

                });
        builder.show();

    }
    /**
     * Works the same way as setfontsize_Arabic, but uses its own array and the key
     * font_size_translation.
     */
    public void setfontsize_Translation()
    {
        final String[] FontSizes = getResources().getStringArray(R.array.translation_font_sizes);
        AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this);
        builder.setCancelable(true);
        builder.setTitle(getResources().getString(R.string.font));
        builder.setItems(
                FontSizes,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(
                            DialogInterface dialog,
                            int which) {
                        // Positions 0 to 5 store 16 + 2 × position, so position 4 stores "24". An
                        // out-of-range position falls back to 16, the same value as position 0.
                        switch (which) {
                            case 0:
                                SharedHelper.putKey(SettingsActivity.this,"font_size_translation","16");
                                break;
                            case 1:
                                SharedHelper.putKey(SettingsActivity.this,"font_size_translation","18");
                                break;
                            case 2:
                                SharedHelper.putKey(SettingsActivity.this,"font_size_translation","20");
                                break;
                            case 3:
                                SharedHelper.putKey(SettingsActivity.this,"font_size_translation","22");
                                break;
                            case 4:
                                SharedHelper.putKey(SettingsActivity.this,"font_size_translation","24");
                                break;
                            case 5:
                                SharedHelper.putKey(SettingsActivity.this,"font_size_translation","26");
                                break;
                            default:
                                SharedHelper.putKey(SettingsActivity.this,"font_size_translation","16");
                                break;
                        }
                    }

                });
        // show returns at once without waiting for a choice. The selection is saved later, from
        // the click callback.
        builder.show();

    }
}
