/*
 * Model read from JSON whose latestAppLink key fills the public field.
 */
package f.c.a.model;

import com.google.gson.annotations.SerializedName;

public class AppLinkModel extends BaseModel {
    
    @SerializedName("latestAppLink")
    public String latestAppLink;
}
