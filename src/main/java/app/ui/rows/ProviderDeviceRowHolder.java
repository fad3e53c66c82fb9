/*
 * Shows one TelevisionProviderDeviceItem as provider name, device name and provider city, and
 * turns a tap into a ProviderPickedEvent carrying the same provider and device, which
 * ChooseProviderFragment then saves.
 */
package app.ui.rows;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.mivedex.usatvguide.R;
import com.mivedex.usatvguide.model.view.TelevisionProviderDeviceItem;

import app.common.event.ItemEvent;
import app.common.event.ProviderPickedEvent;
import app.common.list.GuideItem;
import app.common.list.ItemViewHolder;
import app.databinding.CityBaseBinding;

/**
 * Row for one provider and one of its devices; tapping it picks that pair.
 */
public class ProviderDeviceRowHolder extends ItemViewHolder {
    public CityBaseBinding binding;
    /**
     * The binding keeps no field for txtCity, so it is looked up once here.
     */
    public TextView cityText;

    public ProviderDeviceRowHolder(ViewGroup parent) {
        super(parent, R.layout.view_television_provider_device_row, true);
        binding = (CityBaseBinding) DataBindingUtil.bind(view);
        cityText = (TextView) view.findViewById(R.id.txtCity);
    }

    @Override
    public void bind(GuideItem itemInList) {
        super.bind(itemInList);
        // The cast requires the adapter to give this holder only TelevisionProviderDeviceItem
        // rows, as ChooseProviderFragment.showProviders builds them.
        TelevisionProviderDeviceItem providerItem = (TelevisionProviderDeviceItem) getItem();
        binding.nameText.setText(providerItem.televisionProvider.name);
        // typeText shows the device's name, not a provider type.
        binding.typeText.setText(providerItem.providerDevice.deviceName);
        cityText.setText(providerItem.televisionProvider.city);
    }

    @Override
    public ItemEvent createEvent() {
        TelevisionProviderDeviceItem providerItem = (TelevisionProviderDeviceItem) getItem();
        // Built from the bound item at tap time, so the event always matches what the row shows.
        return ProviderPickedEvent.create(providerItem.televisionProvider, providerItem.providerDevice);
    }
}
