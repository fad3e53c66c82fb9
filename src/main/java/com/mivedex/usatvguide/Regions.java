/*
 * A fixed, shared list of regions, each pairing a numeric code string with a label made of a state
 * abbreviation and an area name. The private constructor fills the list once and sorts it. The
 * static INSTANCE is the only instance, so every caller reads the same list.
 */
package com.mivedex.usatvguide;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Extending ArrayList lets callers use the regions directly as a List of Region, with indexing and
 * iteration.
 */
public class Regions extends ArrayList<Region> {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Entries are grouped by state here, but the sort at the end sets the order callers see. To
	 * add a region, add a line anywhere in this block; codes stay strings.
	 */
	private Regions() {
		add(new Region("126","ACT - Canberra"));
		add(new Region("63","NSW - Broken Hill"));
		add(new Region("66","NSW - Central Coast"));
		add(new Region("67","NSW - Griffith"));
		add(new Region("69","NSW - Tamworth"));
		add(new Region("71","NSW - Wollongong"));
		add(new Region("73","NSW - Sydney"));
		add(new Region("106","NSW - Remote and Central"));
		add(new Region("184","NSW - Newcastle"));
		add(new Region("259","NSW - South Coast"));
		add(new Region("261","NSW - Lismore"));
		add(new Region("262","NSW - Orange/Dubbo"));
		add(new Region("263","NSW - Taree/Port Macquarie"));
		add(new Region("264","NSW - Wagga Wagga"));
		add(new Region("74","NT - Darwin"));
		add(new Region("108","NT - Regional NT"));
		add(new Region("75","QLD - Brisbane"));
		add(new Region("78","QLD - Gold Coast"));
		add(new Region("79","QLD - Cairns"));
		add(new Region("114","QLD - Remote and Central"));
		add(new Region("253","QLD - Mackay"));
		add(new Region("254","QLD - Rockhampton"));
		add(new Region("255","QLD - Sunshine Coast"));
		add(new Region("256","QLD - Toowoomba"));
		add(new Region("257","QLD - Townsville"));
		add(new Region("258","QLD - Wide Bay"));
		add(new Region("81","SA - Adelaide"));
		add(new Region("82","SA - Port Augusta"));
		add(new Region("83","SA - Riverland"));
		add(new Region("85","SA - South East SA"));
		add(new Region("86","SA - Spencer Gulf"));
		add(new Region("107","SA - Remote and Central"));
		add(new Region("88","TAS - Hobart"));
		add(new Region("90","VIC - Ballarat"));
		add(new Region("93","VIC - Geelong"));
		add(new Region("94","VIC - Melbourne"));
		add(new Region("95","VIC - Mildura/Sunraysia"));
		add(new Region("98","VIC - Gippsland"));
		add(new Region("266","VIC - Bendigo"));
		add(new Region("267","VIC - Shepparton"));
		add(new Region("268","VIC - Albury/Wodonga"));
		add(new Region("101","WA - Perth"));
		add(new Region("102","WA - Regional WA"));
		
		// Sorting uses Region's natural ordering, so Region must implement Comparable. The field
		// it compares is defined in Region, not here.
		Collections.sort(this);
	}
	
	/**
	 * Built eagerly when the class initialises. The list is mutable, so any add or remove through
	 * INSTANCE changes it for every caller.
	 */
	public static final Regions INSTANCE = new Regions();
}
