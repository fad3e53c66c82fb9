package com.mivedex.usatvguide;

/**
 * A TV provider, ordered by type, then by name.
 */
public class Provider implements Comparable<Provider> {

	public static final int TYPE_OTA = 0;
	public static final int TYPE_CABLE = 1;
	public static final int TYPE_SATELLITE = 2;
	String id, subId, name, additionalInfo;
	// we use this to order by same type first, then by name
	int type;

	/**
	 * Equal when both id and subId match; name and type are ignored, and a null id or subId on the
	 * argument throws.
	 */
	@Override
	public boolean equals(Object pObject) {
		if (pObject != this) {
			if (pObject == null)
				return false;
			else if (pObject instanceof Provider) {
				Provider provider = (Provider) pObject;
				if (!provider.id.equals(id) || !provider.subId.equals(subId))
					return false;
			} else
				return false;
		}
		return true;
	}

	@Override
	public int compareTo(Provider pProvider) {
		// Type decides first (over-the-air, then cable, then satellite), then name.
		int j = type - pProvider.type;
		if (j == 0)
			j = name.compareTo(pProvider.name);
		return j;
	}

	public String getCombinedId() {
		return id + "." + subId;
	}
}
