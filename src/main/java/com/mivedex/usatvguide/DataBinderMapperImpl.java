/*
 * Resolves Android data binding objects for this app's layouts. getDataBinder turns a layout
 * resource id into a code from 1 to 25 through layoutCodes, switches on that code, checks the root
 * view's tag against one fixed string and constructs the matching binding class from the component
 * and the view. getLayoutId goes the other way, mapping such a tag string back to a layout
 * resource id through LayoutIdLookup, so a tag that getDataBinder accepts yields an id that
 * getDataBinder maps back to the same case. Both lookups rest on static tables filled in static
 * initializers. Layouts outside the tables give null or 0 rather than an error.
 */
package com.mivedex.usatvguide;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AccountBinding;
import app.databinding.AutoPortraitBinding;
import app.databinding.CenterTextBinding;
import app.databinding.CityItemBinding;
import app.databinding.ChannelCheckBinding;
import app.databinding.ChannelGuideBinding;
import app.databinding.ChannelListingBinding;
import app.databinding.ContainerBinding;
import app.databinding.EpgItemBinding;
import app.databinding.FilterBinding;
import app.databinding.FrameBinding;
import app.databinding.FrameHostBinding;
import app.databinding.LabelBinding;
import app.databinding.LoadingBinding;
import app.databinding.MainBinding;
import app.databinding.ProgramCardBinding;
import app.databinding.ProgramGuideBinding;
import app.databinding.ProviderDetailsBinding;
import app.databinding.RecyclerBinding;
import app.databinding.RecyclerContainerBinding;
import app.databinding.RecyclerListBinding;
import app.databinding.TextBinding;
import app.databinding.ValueBinding;
import app.databinding.ViewPagerBinding;
import app.databinding.ZipcodeBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * No method keeps per-instance state; every result comes from the static tables and the arguments,
 * so one instance can serve any number of calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps each R.layout id to a dense code from 1 to 25 used by the switch in getDataBinder().
   * SparseIntArray.get returns 0 for a missing key, so 0 means the layout is not handled here. A
   * new layout needs a code here, a case in getDataBinder() and a tag in LayoutIdLookup, all kept
   * consistent.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(25);

  static {
    // Entries run in alphabetical order of layout name, with codes counting up from 1.
    // SparseIntArray.put replaces an earlier value for the same key, so two equal layout ids would
    // leave only the later code.
    layoutCodes.put(R.layout.activity_main, 1);
    layoutCodes.put(R.layout.fragment_channel_listing, 2);
    layoutCodes.put(R.layout.fragment_choose_calendar, 3);
    layoutCodes.put(R.layout.fragment_choose_orientation, 4);
    layoutCodes.put(R.layout.fragment_choose_provider, 5);
    layoutCodes.put(R.layout.fragment_find, 6);
    layoutCodes.put(R.layout.fragment_listings_hub, 7);
    layoutCodes.put(R.layout.fragment_loading, 8);
    layoutCodes.put(R.layout.fragment_main, 9);
    layoutCodes.put(R.layout.fragment_matrix, 10);
    layoutCodes.put(R.layout.fragment_matrix_page, 11);
    layoutCodes.put(R.layout.fragment_program_details, 12);
    layoutCodes.put(R.layout.fragment_select_displayed_channels, 13);
    layoutCodes.put(R.layout.fragment_settings, 14);
    layoutCodes.put(R.layout.fragment_settings_hub, 15);
    layoutCodes.put(R.layout.fragment_time_selector, 16);
    layoutCodes.put(R.layout.view_calendar_row, 17);
    layoutCodes.put(R.layout.view_checkable_television_channel_row, 18);
    layoutCodes.put(R.layout.view_date_in_list, 19);
    layoutCodes.put(R.layout.view_television_channel_cell, 20);
    layoutCodes.put(R.layout.view_television_channel_program_row, 21);
    layoutCodes.put(R.layout.view_television_program_cell, 22);
    layoutCodes.put(R.layout.view_television_program_row, 23);
    layoutCodes.put(R.layout.view_television_provider_device_row, 24);
    layoutCodes.put(R.layout.view_time_in_grid, 25);
  }

  /**
   * Builds a new one-element list on each call, holding a fresh mapper from the library's
   * baseAdapters package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Trace for fragment_find: layoutCodes gives 6, the root view's tag must equal
   * "layout/fragment_find_0", and a FilterBinding is built from the component and the view. A
   * layout id absent from layoutCodes returns null without the tag being read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for handled layouts, so views of any other layout need no tag at all.
      final Object tag = view.getTag();
      if(tag == null) {
        // A handled layout whose root view has no tag fails here instead of returning null, which
        // keeps this case apart from an unknown layout.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, "layout/" plus the layout name plus "_0". The
      // binding class names differ from the layout names (activity_main builds a FrameBinding), so
      // this switch alone records which binding belongs to which layout.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_main_0".equals(tag)) {
            return new FrameBinding(component, view);
          }
          // The check calls equals on the string literal, so a tag of another type, or another
          // layout's tag such as "layout/fragment_main_0" on an activity_main view, throws with
          // the received value in the message.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_channel_listing_0".equals(tag)) {
            return new ChannelListingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_channel_listing is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_choose_calendar_0".equals(tag)) {
            return new RecyclerListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_calendar is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_choose_orientation_0".equals(tag)) {
            return new AutoPortraitBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_orientation is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_choose_provider_0".equals(tag)) {
            return new ZipcodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_provider is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_find_0".equals(tag)) {
            return new FilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_listings_hub_0".equals(tag)) {
            return new FrameHostBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_listings_hub is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_loading_0".equals(tag)) {
            return new LoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loading is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new MainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fragment_matrix_0".equals(tag)) {
            return new ViewPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_matrix is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fragment_matrix_page_0".equals(tag)) {
            return new ChannelGuideBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_matrix_page is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/fragment_program_details_0".equals(tag)) {
            return new EpgItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_program_details is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_select_displayed_channels_0".equals(tag)) {
            return new RecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_displayed_channels is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new ProviderDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_settings_hub_0".equals(tag)) {
            return new ContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_hub is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_time_selector_0".equals(tag)) {
            return new RecyclerContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_time_selector is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/view_calendar_row_0".equals(tag)) {
            return new AccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_calendar_row is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/view_checkable_television_channel_row_0".equals(tag)) {
            return new ChannelCheckBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_checkable_television_channel_row is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/view_date_in_list_0".equals(tag)) {
            return new TextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_date_in_list is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/view_television_channel_cell_0".equals(tag)) {
            return new CenterTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_television_channel_cell is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/view_television_channel_program_row_0".equals(tag)) {
            return new ProgramGuideBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_television_channel_program_row is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/view_television_program_cell_0".equals(tag)) {
            return new LabelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_television_program_cell is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/view_television_program_row_0".equals(tag)) {
            return new ProgramCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_television_program_row is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/view_television_provider_device_row_0".equals(tag)) {
            return new CityItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_television_provider_device_row is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/view_time_in_grid_0".equals(tag)) {
            return new ValueBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_time_in_grid is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the code is 0, because every case from 1 to 25 either returns or throws
    // and layoutCodes holds no other codes.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, which also guarantees that views[0]
    // exists below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A handled layout whose first view has no tag throws,
      // and every other path reaches the final return of null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a tag string such as "layout/view_time_in_grid_0" to R.layout.view_time_in_grid, and
   * returns 0 for a null or unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.tagToLayoutId.get(tag);
    // Testing for null before returning avoids unboxing a null Integer, which would throw
    // NullPointerException. A tag without the "_0" ending, such as "layout/fragment_main", is not
    // a key and gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No layout declares a variable, so only BR._all (0) has a name.
    return localId == 0 ? "_all" : null;
  }

  /**
   * The map is filled when this nested class is first initialized, which happens on the first
   * access from getLayoutId(), not when the outer class loads.
   */
  public static class LayoutIdLookup {

    /**
     * Keys must equal, character for character, the tag literals compared in getDataBinder(),
     * including the "_0" ending. Otherwise getLayoutId() returns 0 for a tag that getDataBinder()
     * accepts.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(25);

    static {
      // Values are resource ids, not the 1 to 25 codes, so the result of getLayoutId can be passed
      // straight back to getDataBinder as layoutId. For example, "layout/fragment_loading_0" gives
      // R.layout.fragment_loading, which layoutCodes turns into 8, and case 8 accepts that same
      // tag.
      tagToLayoutId.put("layout/activity_main_0", R.layout.activity_main);
      tagToLayoutId.put("layout/fragment_channel_listing_0", R.layout.fragment_channel_listing);
      tagToLayoutId.put("layout/fragment_choose_calendar_0", R.layout.fragment_choose_calendar);
      tagToLayoutId.put("layout/fragment_choose_orientation_0", R.layout.fragment_choose_orientation);
      tagToLayoutId.put("layout/fragment_choose_provider_0", R.layout.fragment_choose_provider);
      tagToLayoutId.put("layout/fragment_find_0", R.layout.fragment_find);
      tagToLayoutId.put("layout/fragment_listings_hub_0", R.layout.fragment_listings_hub);
      tagToLayoutId.put("layout/fragment_loading_0", R.layout.fragment_loading);
      tagToLayoutId.put("layout/fragment_main_0", R.layout.fragment_main);
      tagToLayoutId.put("layout/fragment_matrix_0", R.layout.fragment_matrix);
      tagToLayoutId.put("layout/fragment_matrix_page_0", R.layout.fragment_matrix_page);
      tagToLayoutId.put("layout/fragment_program_details_0", R.layout.fragment_program_details);
      tagToLayoutId.put("layout/fragment_select_displayed_channels_0", R.layout.fragment_select_displayed_channels);
      tagToLayoutId.put("layout/fragment_settings_0", R.layout.fragment_settings);
      tagToLayoutId.put("layout/fragment_settings_hub_0", R.layout.fragment_settings_hub);
      tagToLayoutId.put("layout/fragment_time_selector_0", R.layout.fragment_time_selector);
      tagToLayoutId.put("layout/view_calendar_row_0", R.layout.view_calendar_row);
      tagToLayoutId.put("layout/view_checkable_television_channel_row_0", R.layout.view_checkable_television_channel_row);
      tagToLayoutId.put("layout/view_date_in_list_0", R.layout.view_date_in_list);
      tagToLayoutId.put("layout/view_television_channel_cell_0", R.layout.view_television_channel_cell);
      tagToLayoutId.put("layout/view_television_channel_program_row_0", R.layout.view_television_channel_program_row);
      tagToLayoutId.put("layout/view_television_program_cell_0", R.layout.view_television_program_cell);
      tagToLayoutId.put("layout/view_television_program_row_0", R.layout.view_television_program_row);
      tagToLayoutId.put("layout/view_television_provider_device_row_0", R.layout.view_television_provider_device_row);
      // HashMap(25) rounds its table up to 32 slots, with a resize threshold of 24 at the default
      // load factor of 0.75. This 25th entry therefore triggers one resize to 64, since the
      // capacity argument is a sizing hint and not a limit.
      tagToLayoutId.put("layout/view_time_in_grid_0", R.layout.view_time_in_grid);
    }
  }
}
