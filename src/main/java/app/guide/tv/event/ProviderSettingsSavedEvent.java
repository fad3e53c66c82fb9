/*
 * A data-free marker event; ChooseProviderFragment posts one through create() right after it saves
 * a new provider and device.
 */
package app.guide.tv.event;

import app.model.BaseModel;

/**
 * Carries no data; posted after a new provider is saved, so the activity reloads the store and
 * shows the loading screen.
 */
public class ProviderSettingsSavedEvent extends BaseModel {
    public ProviderSettingsSavedEvent() {
    }

    public static ProviderSettingsSavedEvent create() {
        return new ProviderSettingsSavedEvent();
    }
}
