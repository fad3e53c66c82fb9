/*
 * Lets the user type a ZIP code, asks the server for the providers serving it, lists one row per
 * provider and device pair, and saves the pair the user picks. requestProviders validates the
 * field, hides the keyboard, remembers the ZIP and sends the request through ListingLoader. The
 * answer returns as a GetTelevisionProvidersEvent on the main thread, and showProviders flattens
 * and sorts it into the adapter. Tapping a row posts ProviderPickedEvent, which saveProvider turns
 * into a stored AppSetting and a ProviderSettingsSavedEvent. The zipcode field carries the
 * searched ZIP from the request to the save.
 */
package app.fragments;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.textfield.TextInputLayout;

import app.adapters.GuideItemAdapter;
import app.common.event.ProviderPickedEvent;
import app.common.list.GuideItem;
import app.databinding.ZipcodeBindingBase;
import app.guide.tv.event.ProviderSettingsSavedEvent;
import app.guide.widget.AppDataStore;
import app.guide.widget.ListingLoader;
import app.imageload.fragment.KeyboardUtils;
import app.imageload.fragment.RequestManager;
import com.mivedex.usatvguide.R;
import com.mivedex.usatvguide.model.domain.AppSetting;
import com.mivedex.usatvguide.model.domain.ProviderDevice;
import com.mivedex.usatvguide.model.domain.TelevisionProvider;
import com.mivedex.usatvguide.model.exchange.ResponseGetTelevisionProviders;
import com.mivedex.usatvguide.model.view.TelevisionProviderDeviceItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lib.app.core.event.GetTelevisionProvidersEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Looks up the providers serving the entered ZIP code and lists one row per provider and device;
 * picking a row saves the choice.
 */
public class ChooseProviderFragment extends RequestManager {

    /**
     * Bound in bindViews; requestProviders dereferences it and runs only from the editor listener
     * set there, so it is never reached before the view exists.
     */
    public ZipcodeBindingBase binding;
    public TextInputLayout zipcodeLayout;
    /**
     * Created once in onCreate, so a recreated view reattaches the same adapter and its rows in
     * bindViews.
     */
    public GuideItemAdapter adapter;
    /**
     * The ZIP code of the last request, saved with the picked provider.
     */
    public String zipcode;

    public ChooseProviderFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(false);

        final Bundle args = getArguments();
        restoreArguments(args);

        // Rows arrive only through showProviders, which replaces the adapter's whole list each
        // time.
        adapter = new GuideItemAdapter(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_choose_provider, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews(view);
    }

    //region EventBus

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final GetTelevisionProvidersEvent event) {
        // The cast assumes the event carries a ResponseGetTelevisionProviders or null; any other
        // response type would throw ClassCastException here.
        final ResponseGetTelevisionProviders response = (ResponseGetTelevisionProviders) event.response;

        // A failed request carries no response and empties the list.
        if (response != null && response.isSuccessful() && response.providersData != null) {
            showProviders(response.providersData.items);
        } else {
            showProviders(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ProviderPickedEvent event) {
        // saveProvider stores the ZIP of the last search, not the field's current text, because
        // zipcode is set only in requestProviders.
        saveProvider(event.televisionProvider, event.providerDevice);
    }

    //endregion

    //region Private methods

    public final void bindViews(View view) {
        // View Binding.
        binding = (ZipcodeBindingBase) DataBindingUtil.bind(view);
        // The binding keeps no field for the TextInputLayout.
        zipcodeLayout = (TextInputLayout) view.findViewById(R.id.tilZipcode);

        // Views.
        // The rows are cards, so the list needs no dividers.
        binding.providerList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.providerList.setAdapter(adapter);

        // Returning true marks every editor action as handled, so the keyboard's default action is
        // not run.
        binding.zipcodeField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The Enter key reports both its down and its up event; only the first one asks.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    requestProviders();
                }
                return true;
            }
        });
    }

    public final void restoreArguments(Bundle args) {
    }

    public final void requestProviders() {
        // A field of only spaces counts as empty: trim turns "   " into "".
        final String zip = binding.zipcodeField.getText() != null ? binding.zipcodeField.getText().toString().trim() : "";

        if (zip.isEmpty()) {
            zipcodeLayout.setError(getString(R.string.please_enter_zipcode));
            return;
        }
        // Clears an error left by an earlier blank attempt once a non-empty ZIP is given.
        zipcodeLayout.setError(null);

        KeyboardUtils.hideKeyboard(requireActivity(), binding.zipcodeField, null);

        // Set only after validation, so the ZIP later saved with a provider is never blank.
        zipcode = zip;
        // Returns at once; the providers arrive later through
        // onEvent(GetTelevisionProvidersEvent).
        ListingLoader.getInstance().requestTelevisionProviders(zip);
    }

    public final void showProviders(List<TelevisionProvider> providers) {
        final List<TelevisionProviderDeviceItem> rows = new ArrayList<>();

        // A null list, from a failed request, yields no rows and clears the screen; a provider
        // with null devices adds no rows. Example: provider A with devices X and Y plus provider B
        // with none give two rows, A/X and A/Y.
        if (providers != null) {
            for (TelevisionProvider provider : providers) {
                if (provider.devices == null) continue;
                for (ProviderDevice device : provider.devices) {
                    rows.add(TelevisionProviderDeviceItem.create(provider, device));
                }
            }
        }
        // By provider type, name and city, then by device.
        Collections.sort(rows);

        // new ArrayList copies the rows into a fresh list typed as GuideItem, so the adapter does
        // not share the local list.
        adapter.setItems(new ArrayList<GuideItem>(rows));
    }

    public final void saveProvider(TelevisionProvider provider, ProviderDevice device) {
        // The shared setting is changed in place and then saved, so the store writes the new ZIP,
        // provider and device together.
        final AppSetting setting = AppDataStore.getInstance().getAppSetting();
        setting.zipcode = zipcode;
        setting.televisionProvider = provider;
        setting.providerDevice = device;
        AppDataStore.getInstance().saveAppSetting(setting);

        // The activity reloads the store, which drops the old provider's listings and icons.
        EventBus.getDefault().post(ProviderSettingsSavedEvent.create());
    }

    //endregion
}
