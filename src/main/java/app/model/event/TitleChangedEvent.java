/*
 * Empty event; posting it makes a started BaseActivity call refreshTitle.
 */
package app.model.event;

import app.model.BaseModel;

import java.io.Serializable;

public class TitleChangedEvent extends BaseModel implements Serializable {
}
