/*
 * A region is equal to another by id but ordered by name, so two regions that compare as 0 need
 * not be equal.
 */
package com.mivedex.usatvguide;

/**
 * A region, ordered by name.
 */
public class Region implements Comparable<Region>{

	String id, name;

	public Region(String id, String name) {
		this.id = id;
		this.name = name;
	}


	@Override
	public boolean equals(Object object) {
		if (object == this) {
			return true;
		} else if (object == null) {
			return false;
		} else if (object instanceof Region) {
			Region region = (Region) object;
			return region.id.equals(id);
		} else
			return false;
	}
	
	@Override
	public int compareTo(Region pRegion) {
		return name.compareTo(pRegion.name);
	}
}
