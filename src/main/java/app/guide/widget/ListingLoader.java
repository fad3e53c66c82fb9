/*
 * A singleton that turns each guide call into its request object and hands it to the inherited
 * execute. None of the methods wait for or return an answer; it arrives later as that request's
 * event on the bus.
 */
package app.guide.widget;

import com.mivedex.usatvguide.model.domain.TelevisionProgram;
import com.mivedex.usatvguide.model.exchange.RequestGetListing;
import com.mivedex.usatvguide.model.exchange.RequestGetProgramDetails;
import com.mivedex.usatvguide.model.exchange.RequestGetProviderCSS;
import com.mivedex.usatvguide.model.exchange.RequestGetTelevisionProviders;

import org.threeten.bp.LocalDate;

import f.c.a.request.HttpClientBase;

/**
 * Sends the guide's requests through the shared HttpClientManager; each answer arrives as the
 * request's event on the bus.
 */
public class ListingLoader extends HttpClientBase
{
  private static final ListingLoader INSTANCE = new ListingLoader();

  public static ListingLoader getInstance() {
    return INSTANCE;
  }

  /**
   * Builds the shared HTTP clients; runs once at start-up, before the first request.
   */
  public void load(boolean insecureMode) {
    setInsecureMode(insecureMode);
  }

  public void loadDetails(TelevisionProgram program) {
    execute(RequestGetProgramDetails.create(program));
  }

  public void requestProviderCss(int legacyId) {
    execute(RequestGetProviderCSS.create(legacyId));
  }

  /**
   * The device flag fills the request's unused duration slot; a listing always covers one day.
   */
  public void requestListing(long providerId, int deviceFlag, LocalDate day) {
    // Example: a call for one day fetches exactly that day, so a week of listings needs seven
    // calls.
    execute(RequestGetListing.create(providerId, deviceFlag, day));
  }

  public void requestTelevisionProviders(String zipcode) {
    // The ZIP is passed on as given; ChooseProviderFragment trims it and rejects blanks before
    // calling.
    execute(RequestGetTelevisionProviders.create(zipcode));
  }
}
