/*
 * create copies both values unchecked into public fields; since zipcode holds free text, a
 * receiver must read requestCode to tell the search categories apart.
 */
package app.events;

import app.model.BaseModel;

/**
 * The search screen reuses this event: zipcode carries the search text and requestCode the
 * category.
 */
public class ZipCodeEvent extends BaseModel {
    public String zipcode;
    public int requestCode;

    public static ZipCodeEvent create(String zipcode, int requestCode) {
        ZipCodeEvent event = new ZipCodeEvent();
        event.zipcode = zipcode;
        event.requestCode = requestCode;
        return event;
    }
}
