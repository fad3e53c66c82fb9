package app.common.event;

import app.model.BaseModel;

import java.io.Serializable;

/**
 * Base of the events a tapped list row posts on the bus.
 */
public class ItemEvent extends BaseModel implements Serializable {
}
