/*
 * Pairs a television provider with one of its devices as a list row. Rows sort by provider first
 * and then, within the same provider, by device, so each provider's devices stay grouped together.
 */
package com.mivedex.usatvguide.model.view;

import com.mivedex.usatvguide.R;
import com.mivedex.usatvguide.model.domain.ProviderDevice;
import com.mivedex.usatvguide.model.domain.TelevisionProvider;

import app.common.list.GuideItem;

import java.io.Serializable;

public class TelevisionProviderDeviceItem implements GuideItem<TelevisionProviderDeviceItem>, Serializable {

	public TelevisionProvider televisionProvider;

	public ProviderDevice providerDevice;

	public static TelevisionProviderDeviceItem create(TelevisionProvider televisionProvider, ProviderDevice providerDevice) {

		TelevisionProviderDeviceItem regionItem = new TelevisionProviderDeviceItem();

		regionItem.televisionProvider = televisionProvider;
		regionItem.providerDevice = providerDevice;

		return regionItem;
	}

	@Override
	public int compareTo(TelevisionProviderDeviceItem other) {

		int i = televisionProvider.compareTo(other.televisionProvider);

		if (i == 0) {
			// The device comparison only breaks ties, so it decides the order only between rows
			// whose providers compare equal.
			i = providerDevice.compareTo(other.providerDevice);
		}

		return i;
	}

	@Override
	public int getViewType() {
		return R.layout.view_television_provider_device_row;
	}
}
