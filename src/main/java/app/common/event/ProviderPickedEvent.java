/*
 * Bundles the tapped row's provider and device into an ItemEvent that a row holder can return from
 * createEvent for posting on the bus.
 */
package app.common.event;

import com.mivedex.usatvguide.model.domain.ProviderDevice;
import com.mivedex.usatvguide.model.domain.TelevisionProvider;

/**
 * Posted when a provider row is tapped, with the provider and the device of that row.
 */
public class ProviderPickedEvent extends ItemEvent {
    public TelevisionProvider televisionProvider;
    public ProviderDevice providerDevice;

    /**
     * Both arguments are stored as passed, nulls included, with no checks.
     */
    public static ProviderPickedEvent create(TelevisionProvider televisionProvider, ProviderDevice providerDevice) {
        ProviderPickedEvent event = new ProviderPickedEvent();
        event.televisionProvider = televisionProvider;
        event.providerDevice = providerDevice;
        return event;
    }
}
