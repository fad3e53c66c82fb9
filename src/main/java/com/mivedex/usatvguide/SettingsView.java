/*
 * A settings screen that edits the shared MainApplication.mMainSettings. updateInterface copies
 * the stored settings into the widgets and rebuilds the provider spinner from provider text saved
 * in the database. Typing a different five-character zipcode fetches providers on a background
 * thread, and the handler then refills the spinner on the view's thread. OK validates the input
 * and writes it back. A zipcode or provider change then saves the fetched provider text and
 * reloads through the activity; otherwise channels are re-sorted and widgets refreshed as needed,
 * and the view goes back. Spinner row i always stands for providers.get(i), so the list and the
 * adapter are rebuilt together.
 */
package com.mivedex.usatvguide;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.TimeZone;

import org.apache.http.message.BasicNameValuePair;

public class SettingsView extends LinearLayout implements TextWatcher {
    public final String TAG = getClass().getName();
    public static final MainApplication mMainApplication = MainApplication.INSTANCE;

    LinearLayout llyAdvanceSettings;
    Button btnRefresh;
    Button btnCustomizeChannels;
    Button btnOK;
    Button btnCancel;

    EditText edtZipcode;
    ArrayAdapter<CharSequence> providerAdapter;
    Spinner spinProvider;
    /**
     * Sorted providers backing the spinner, in the same order as its rows. saveSettings picks the
     * selected provider by spinner position.
     */
    ArrayList<Provider> providers = new ArrayList<Provider>();
    /**
     * Raw provider text, loaded from the database or fetched for a new zipcode. It is written back
     * to the database only when OK commits a zipcode or provider change.
     */
    String providersWebResult;
    /**
     * Zipcode that the current provider list was loaded or fetched for.
     */
    String providersZipcode;

    CheckBox chkFavouriteFirst;
    CheckBox chkShowOnlyFavouriteOnWidget;

    EditText edtReminderAdvanceMinutes;

    CheckBox chkFamily;
    CheckBox chkNews;
    CheckBox chkSports;
    CheckBox chkMovies;

    public SettingsView(Context context) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.settings, this);

        // Advance Settings
        llyAdvanceSettings = (LinearLayout)findViewById(R.id.llyAdvanceSettings);

        // Refresh
        btnRefresh = (Button)findViewById(R.id.btnRefresh);
        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                MainApplication.mMainActivity.showDialog(4);
            }
        });

        btnCustomizeChannels = (Button)findViewById(R.id.btnCustomizeChannels);
        btnCustomizeChannels.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                MainApplication.mMainActivity.showView(9, 2, 5);
            }
        });

        // OK/Cancel
        btnOK = (Button)findViewById(R.id.btnOK);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                saveSettings();
            }
        });

        btnCancel = (Button)findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Cancel writes nothing, so edits made on this screen are dropped.
                MainApplication.mMainActivity.performBack();
            }
        });

        // Basic
        edtZipcode = (EditText)findViewById(R.id.edtZipcode);
        // The zipcode listener is what triggers provider fetches; see afterTextChanged.
        edtZipcode.addTextChangedListener(this);

        // Spinner
        providerAdapter = new ArrayAdapter<CharSequence>(context, android.R.layout.simple_spinner_item);
        providerAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_provider);

        spinProvider = (Spinner)findViewById(R.id.spinProvider);
        spinProvider.setAdapter(providerAdapter);

        // Favourite
        chkFavouriteFirst = (CheckBox)findViewById(R.id.chkFavouriteFirst);
        chkShowOnlyFavouriteOnWidget = (CheckBox)findViewById(R.id.chkShowOnlyFavouriteOnWidget);

        // Advance Settings
        edtReminderAdvanceMinutes = (EditText)findViewById(R.id.edtReminderAdvanceMinutes);

        // Highlight Programme
        chkFamily = (CheckBox)findViewById(R.id.chkFamily);
        chkNews = (CheckBox)findViewById(R.id.chkNews);
        chkSports = (CheckBox)findViewById(R.id.chkSports);
        chkMovies = (CheckBox)findViewById(R.id.chkMovies);
    }

    public void updateInterface() {
        // Advanced settings stay hidden until a zipcode has been saved once.
        if (MainApplication.mMainSettings.zipcode == null) {
            llyAdvanceSettings.setVisibility(View.GONE);
        } else {
            llyAdvanceSettings.setVisibility(View.VISIBLE);
        }

        // providersZipcode must be set before setText. setText fires afterTextChanged, which then
        // sees the same zipcode and skips a fetch. A null zipcode becomes "", which is too short
        // to fetch.
        providersZipcode = MainApplication.mMainSettings.zipcode;
        if (MainApplication.mMainSettings.zipcode == null) {
            edtZipcode.setText("");
        } else {
            edtZipcode.setText(MainApplication.mMainSettings.zipcode);
        }
        // Uses the provider text stored for the saved zipcode rather than going to the network.
        providersWebResult = MainApplication.mMainDatabase.loadProviders();
        providers.clear();
        providers.addAll(MainApplication.analyseProvidersLimit(providersWebResult));
        Collections.sort(providers);

        providerAdapter.clear();
        for (Provider provider : providers) {
            String providerType = null;
            // Row label example: a type 1 provider named N with additionalInfo A shows as "N", a
            // line break, then "[Cable] [A]". Any type other than 0, 1 or 2 is shown as Unknown.
            switch (provider.type) {
                case 0: providerType = "OTA"; break;
                case 1: providerType = "Cable"; break;
                case 2: providerType = "Satellite"; break;
                default: providerType = "Unknown"; break;
            }
            providerAdapter.add(provider.name+"\n["+providerType+"] ["+provider.additionalInfo+"]");
        }

        // Selects the first provider whose combined id equals the saved one. If none matches, the
        // spinner keeps its current selection.
        if (MainApplication.mMainSettings.providerId != null) {
            int size = providers.size();
            for (int i=0; i<size; i++) {
                if (providers.get(i).getCombinedId().equals(MainApplication.mMainSettings.providerId)) {
                    spinProvider.setSelection(i);
                    break;
                }
            }
        } else {
            spinProvider.setSelection(0);
        }

        // Favourite
        chkFavouriteFirst.setChecked(MainApplication.mMainSettings.favouriteFirst);
        chkShowOnlyFavouriteOnWidget.setChecked(MainApplication.mMainSettings.showOnlyFavouriteOnWidget);

        // Advance Settings
        edtReminderAdvanceMinutes.setText(String.valueOf(MainApplication.mMainSettings.reminderAdvanceMinutes));

        // Highlight Programme
        chkFamily.setChecked(MainApplication.mMainSettings.hilightFamily);
        chkNews.setChecked(MainApplication.mMainSettings.hilightNews);
        chkSports.setChecked(MainApplication.mMainSettings.hilightSports);
        chkMovies.setChecked(MainApplication.mMainSettings.hilightMovies);
    }

    public void release() {

    }

    private void saveSettings() {
        // Rejects OK unless the raw, untrimmed zipcode text has exactly 5 characters and at least
        // one provider is loaded. Only the toast is shown and nothing is saved.
        if (edtZipcode.getEditableText().toString().length() != 5 || providers.size() <= 0) {
            // Show an error
            MainApplication.mMainActivity.showToast(mMainApplication.getString(R.string.needProvider), true);
        } else {
            // Check if we have any changes
            boolean zipcodeOrProviderChanged = false;
            boolean favouriteFirstChanged = false;
            boolean showOnlyFavouriteOnWidgetChanged = false;
            // The spinner position indexes providers, which relies on both being in the same
            // order.
            Provider provider = providers.get(spinProvider.getSelectedItemPosition());

            // The change flags must be computed against the old settings before lines below
            // overwrite them. Otherwise every comparison would find no change.
            if (!edtZipcode.getEditableText().toString().equals(MainApplication.mMainSettings.zipcode)) {
                zipcodeOrProviderChanged = true;
            }
            if (!provider.getCombinedId().equals(MainApplication.mMainSettings.providerId)) {
                zipcodeOrProviderChanged = true;
            }
            // The stored zipcode is the raw text, not trimmed.
            MainApplication.mMainSettings.zipcode = edtZipcode.getEditableText().toString();
            MainApplication.mMainSettings.providerId = provider.getCombinedId();

            // Favourite First
            if (MainApplication.mMainSettings.favouriteFirst != chkFavouriteFirst.isChecked()) {
                favouriteFirstChanged = true;
            }
            MainApplication.mMainSettings.favouriteFirst = chkFavouriteFirst.isChecked();

            // Show Only Favourite Channels On Widget
            if (MainApplication.mMainSettings.showOnlyFavouriteOnWidget != chkShowOnlyFavouriteOnWidget.isChecked()) {
                showOnlyFavouriteOnWidgetChanged = true;
            }
            MainApplication.mMainSettings.showOnlyFavouriteOnWidget = chkShowOnlyFavouriteOnWidget.isChecked();

            // Reminder
            String reminderAdvanceMinutes = edtReminderAdvanceMinutes.getEditableText().toString();
            // An empty field falls back to 5 minutes; otherwise the text is parsed as a decimal
            // int.
            if (reminderAdvanceMinutes.length() > 0) {
                MainApplication.mMainSettings.reminderAdvanceMinutes = Integer.parseInt(reminderAdvanceMinutes);
            } else {
                MainApplication.mMainSettings.reminderAdvanceMinutes = 5;
            }

            // Highlight Programme
            MainApplication.mMainSettings.hilightFamily = chkFamily.isChecked();
            MainApplication.mMainSettings.hilightNews = chkNews.isChecked();
            MainApplication.mMainSettings.hilightSports = chkSports.isChecked();
            MainApplication.mMainSettings.hilightMovies = chkMovies.isChecked();

            // Settings are saved before the post-processing below, so a reload or re-sort sees the
            // new values. Highlight flags are re-read after saving.
            MainApplication.mMainSettings.save(mMainApplication);
            CategoryColors.loadHighlightEnabled();

            // Post-process
            if (zipcodeOrProviderChanged) {
                // Storing providersWebResult here keeps the saved provider text matched to the
                // newly saved zipcode, which updateInterface reads back later. This path does not
                // call performBack.
                MainApplication.mMainDatabase.saveProviders(providersWebResult);
                MainApplication.mMainActivity.load(true);
            } else {
                if (favouriteFirstChanged) {
                    // Channel order depends only on favouriteFirst among the settings edited here,
                    // so other changes need no re-sort.
                    MainApplication.sortChannels();
                }

                if (showOnlyFavouriteOnWidgetChanged) {
                    // Force widget to refresh
                    mMainApplication.sendBroadcast(new Intent("com.mivedex.usatvguide.widget.normal.refresh"));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        mMainApplication.sendBroadcast(new Intent("com.mivedex.usatvguide.widget.stack.refresh"));
                        mMainApplication.sendBroadcast(new Intent("com.mivedex.usatvguide.widget.list.refresh"));
                    }
                }

                MainApplication.mMainActivity.performBack();
            }
        }
    }

    /**
     * Fetches providers only for a 5-character zipcode other than the one the provider list belongs
     * to, so re-entering that zipcode makes no network call.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        // The trimmed text is compared with providersZipcode. providersZipcode is updated before
        // the fetch starts, so returning to the same five characters while a fetch is still
        // running does not start another one.
        String newZipcode = editable.toString().trim();
        if (newZipcode.length() == 5 && !newZipcode.equals(providersZipcode)) {
            providersZipcode = newZipcode;
            fetchProviders(newZipcode);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * A no-argument Handler binds to the Looper of the thread that constructs this view.
     * handleMessage therefore runs there and can touch the adapter and spinner. It rebuilds the
     * rows in the same format as updateInterface and selects the first one.
     */
    final public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            providerAdapter.clear();
            for (Provider provider : providers) {
                String providerType = null;
                switch (provider.type) {
                    case 0: providerType = "OTA"; break;
                    case 1: providerType = "Cable"; break;
                    case 2: providerType = "Satellite"; break;
                    default: providerType = "Unknown"; break;
                }
                providerAdapter.add(provider.name+"\n["+providerType+"] ["+provider.additionalInfo+"]");
            }
            spinProvider.setSelection(0);
        }
    };

    private void fetchProviders(final String zipcode) {
        MainApplication.mMainActivity.showProgressDialog(mMainApplication.getString(R.string.loadingProviders));
        // The fetch runs off the view's thread. The message is sent only after providers is
        // cleared, refilled and sorted, so the handler builds rows from the complete list.
        new Thread() {
            @Override
            public void run() {
                providersWebResult = MainApplication.fetchProvidersByZip(zipcode);
                providers.clear();
                providers.addAll(MainApplication.analyseProvidersLimit(providersWebResult));
                Collections.sort(providers);
                handler.sendEmptyMessage(0);
                MainApplication.mMainActivity.dismissProgressDialog();
            }
        }.start();
    }

    /**
     * Sends the zipcode, provider ids, name, sub-type, type name and the device's default time
     * zone id as POST form parameters. Returns true only when the response code is 200.
     */
    private boolean registerZipcodeAndProvider(String zipcode, Provider provider) {
        ArrayList<BasicNameValuePair> parameter = new ArrayList<BasicNameValuePair>();
        parameter.add(new BasicNameValuePair("zipcode", zipcode));

        parameter.add(new BasicNameValuePair("providerId", provider.id));
        parameter.add(new BasicNameValuePair("providerSubId", provider.subId));

        // Uses the same 0, 1 and 2 type codes as the spinner labels, but sends the names in upper
        // case. Any other code is sent as UNKNOWN.
        switch (provider.type) {
            case 0:
                parameter.add(new BasicNameValuePair("providerType", "OTA"));
                break;
            case 1:
                parameter.add(new BasicNameValuePair("providerType", "CABLE"));
                break;
            case 2:
                parameter.add(new BasicNameValuePair("providerType", "SATELLITE"));
                break;
            default:
                parameter.add(new BasicNameValuePair("providerType", "UNKNOWN"));
                break;
        }

        parameter.add(new BasicNameValuePair("providerName", provider.name));
        parameter.add(new BasicNameValuePair("providerSubType", provider.additionalInfo));
        parameter.add(new BasicNameValuePair("timezone", TimeZone.getDefault().getID()));

        int response = LukeNet.getHTMLPostCode("http://listings-api.example/registerzipcodeandproviderservlet", null, parameter, -1);

        Log.d(TAG, "registerZipcodeAndProvider:"+response);
        // Any status other than 200 yields false.
        switch (response) {
            case 200:
                return true;

            default:
                return false;
        }
    }
}
